package com.braronor.randomcallapps.livechatguide.model;

import java.io.Serializable;

/**
 * One guide entry: a drawable id, a title, a short line and the long text. Serializable, so it
 * travels as the "Girl" extra.
 */
public class GirlsModel implements Serializable {
    int image;
    String name;
    String details;
    String extraDetails;

    public GirlsModel(int image, String name, String details, String extraDetails) {
        this.image = image;
        this.name = name;
        this.details = details;
        this.extraDetails = extraDetails;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public String getExtraDetails() {
        return extraDetails;
    }
}
