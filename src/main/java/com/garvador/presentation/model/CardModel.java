package com.garvador.presentation.model;

/**
 * One card of the home fling stack: the day's summary card, or an ad card that shows an image.
 */
public class CardModel {

    private final String date;
    private final String remaining;
    private final String total;
    private String imageUrl;
    private boolean ad;

    public CardModel(String date, String remaining, String total) {
        this.date = date;
        this.remaining = remaining;
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getTotal() {
        return total;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    /**
     * Only an ad card with an image to show is valid. The summary card (not an ad) is not, so a
     * tap on it opens the total expenses screen.
     */
    public boolean isValid() {
        return ad && imageUrl != null;
    }
}
