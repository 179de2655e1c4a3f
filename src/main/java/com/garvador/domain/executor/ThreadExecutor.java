package com.garvador.domain.executor;

import java.util.concurrent.Executor;

/**
 *  Executor handed to the use cases
 */

public interface ThreadExecutor extends Executor {
}
