/*
 * Binds the four views of a head card (total, remaining, date and the ad image) into a
 * FlingAdapter.FlingHeadViewHolder, following ButterKnife's Unbinder contract. The constructor's
 * lookups throw when an id is absent or the view is of another type. unbind nulls the fields and
 * throws if they were already cleared.
 */
package com.garvador.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvador.R;

public class FlingAdapter$FlingHeadViewHolder_ViewBinding implements Unbinder {
  private FlingAdapter.FlingHeadViewHolder target;

  public FlingAdapter$FlingHeadViewHolder_ViewBinding(FlingAdapter.FlingHeadViewHolder target,
      View source) {
    this.target = target;

    target.total = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'total'", TextView.class);
    target.remaining = Utils.findRequiredViewAsType(source, R.id.tvRemaining, "field 'remaining'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'date'", TextView.class);
    // The head card also holds an image with id ads, the same id AdsRowHolder looks up in the ad
    // layout.
    target.ads = Utils.findRequiredViewAsType(source, R.id.ads, "field 'ads'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlingAdapter.FlingHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.remaining = null;
    target.date = null;
    target.ads = null;
  }
}
