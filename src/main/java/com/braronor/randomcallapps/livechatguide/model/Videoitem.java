package com.braronor.randomcallapps.livechatguide.model;

import java.io.Serializable;

/**
 * One short video as the feed sends it and as the "MyFave" list stores it (both read by Gson).
 * Serializable, so the whole list travels as the "itemsList" extra.
 */
public class Videoitem implements Serializable {
    String video;
    String image;
    String userimage;
    String user;
    String name;
    boolean like;

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
