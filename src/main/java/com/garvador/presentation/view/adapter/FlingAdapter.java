/*
 * Supplies card views for a list-style widget through an ArrayAdapter, drawing each card from its
 * own ArrayList of CardModel rather than from the ArrayAdapter's storage. addItem replaces the
 * list with one summary card showing the current date, a total and a remaining amount. getView
 * picks a head or ad layout for each card from its ad flag, creates and tags a holder when it
 * inflates a new view, and binds the card on every call. getCount, getItem and getItemViewType all
 * read the same list, so they agree with what getView shows.
 */
package com.garvador.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvador.R;
import com.garvador.data.util.DateUtils;
import com.garvador.presentation.model.CardModel;
import com.garvador.presentation.resources.CurrencyConfig;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FlingAdapter extends ArrayAdapter {
  /**
   * Both values must lie in the range 0 to getViewTypeCount() - 1, which the list widget requires
   * for recycling by view type.
   */
  private final int adsViewType = 1;
  private final int headViewType = 0;

  private final Context context;
  private final LayoutInflater inflater;
  private ArrayList<CardModel> items = new ArrayList<>();

  @Inject public FlingAdapter(Context context) {
    // Resource 0 is passed because getView is overridden and inflates its own layouts.
    super(context, 0);
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  static class FlingHeadViewHolder extends FlingRowHolder {
    @BindView(R.id.tvTotal)
    TextView total;

    @BindView(R.id.tvRemaining)
    TextView remaining;

    @BindView(R.id.tvDate)
    TextView date;

    @BindView(R.id.ads)
    ImageView ads;

    public FlingHeadViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  static class AdsRowHolder extends FlingRowHolder {
    final ImageView adsImage;

    public AdsRowHolder(View rowView) {
      this.adsImage = rowView.findViewById(R.id.ads);
    }
  }

  static class FlingRowHolder { }

  public CardModel getEntry(int position) {
    return items.get(position);
  }

  public void addItem(String total, String remaining) {
    // Clearing first means the list holds exactly one card after the call. The method does not
    // notify the widget, so callers that need a redraw must notify after it.
    items.clear();
    // Example: addItem("120", "30") with symbol "$" builds the strings "FROM $30" and "$120", plus
    // the current date formatted by DateUtils.
    final CardModel cardModel = new CardModel(DateUtils.format(DateTime.now()),
        "FROM " + CurrencyConfig.symbol + remaining, CurrencyConfig.symbol + total);
    // Because the card is marked as not an ad, getView gives it the head layout.
    cardModel.setAd(false);
    items.add(cardModel);
  }

  public void removeItem(int index) {
    // Later cards shift down by one and the widget redraws. An index outside the list throws from
    // ArrayList.remove.
    items.remove(index);
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public Object getItem(int position) {
    return getEntry(position);
  }

  @Override public int getViewTypeCount() {
    // The two layouts, head and ad, each get their own pool of recycled views.
    return 2;
  }

  @Override public int getItemViewType(int position) {
    final CardModel item = getEntry(position);
    return item.isAd() ? adsViewType : headViewType;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final CardModel item = getEntry(position);

    // A holder is created and stored as the view's tag only when a new view is inflated. A
    // recycled view keeps its holder, and the widget hands back only views of the same type, so
    // the tag matches the cast below.
    if (convertView == null) {
      FlingRowHolder rowHolder;
      if (getItemViewType(position) == headViewType) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_fling_head, parent, false);
        rowHolder = new FlingHeadViewHolder(convertView);
      } else {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_fling_ads, parent, false);
        rowHolder   = new AdsRowHolder(convertView);
      }
      convertView.setTag(rowHolder);
    }

    // A recycled view is bound again, so it shows this position's card.
    if(getItemViewType(position) == headViewType) {
      FlingHeadViewHolder holder = (FlingHeadViewHolder) convertView.getTag();
      holder.total.setText(item.getTotal());
      holder.remaining.setText(item.getRemaining());
      holder.date.setText(item.getDate());
    }
    else if (getItemViewType(position) == adsViewType) {
      AdsRowHolder holder = (AdsRowHolder) convertView.getTag();
      // Glide loads the card's image URL asynchronously into the ad image, using the adapter's
      // context.
      Glide.with(context).load(item.getImageUrl()).into(holder.adsImage);
    }
    return convertView;
  }
}
