package com.braronor.randomcallapps.livechatguide.activity.FakeCall;

/**
 * A caller of the fake video call: name, number, and the image and video that the call shows.
 */
public class ContactModel_tiktik {
    String name;
    String number;
    String imageUrl;
    String videoUrl;

    public ContactModel_tiktik(String name, String number, String imageUrl, String videoUrl) {
        this.name = name;
        this.number = number;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
