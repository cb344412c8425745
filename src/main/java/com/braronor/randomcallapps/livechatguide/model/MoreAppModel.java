package com.braronor.randomcallapps.livechatguide.model;

/**
 * One of the maker's other apps: its name, a logo Glide can load and the URL a tap opens.
 */
public class MoreAppModel {
    String name;
    String logo;
    String url;

    public MoreAppModel(String name, String logo, String url) {
        this.name = name;
        this.logo = logo;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
