/*
 * Picks a user-facing string resource for an exception, falling back to the generic message.
 */
package com.garvador.presentation.errors;

import android.content.Context;

import com.garvador.R;
import com.garvador.data.exception.DataAccessException;
import com.garvador.data.exception.InvalidDataException;

public class ExceptionMessages {

    private ExceptionMessages() {

    }

    public static String messageFor(Context context, Exception exception) {
        String msg = context.getString(R.string.exception_message_generic);

        // InvalidDataException is tested first, so an exception matching both types gets its
        // message. A null exception matches neither and keeps the generic one.
        if (exception instanceof InvalidDataException) {
            msg = context.getString(R.string.exception_message_no_connection);
        } else if (exception instanceof DataAccessException) {
            msg = context.getString(R.string.exception_message_user_not_found);
        }

        return msg;
    }
}
