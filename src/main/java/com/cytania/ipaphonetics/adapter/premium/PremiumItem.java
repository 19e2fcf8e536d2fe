package com.cytania.ipaphonetics.adapter.premium;

/**
 * One row of PremiumContentAdapter; icon is a drawable resource id handed to
 * ImageView.setImageResource.
 */
public class PremiumItem {
    private String title;
    private String description;
    /**
     * A resource id rather than an image; the fields have no setters, so an item never changes
     * once built.
     */
    private int icon;

    public PremiumItem(String title, String description, int icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
