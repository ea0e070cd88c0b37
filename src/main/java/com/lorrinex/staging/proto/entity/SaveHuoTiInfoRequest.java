/*
 * Saves a list of living photos, each held as a String.
 */
package com.lorrinex.staging.proto.entity;

import java.util.List;

public class SaveHuoTiInfoRequest extends BaseRequest {

    private List<String> livingPhotos;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getLivingPhotos() {
        return livingPhotos;
    }

    public void setLivingPhotos(List<String> livingPhotos) {
        this.livingPhotos = livingPhotos;
    }
}
