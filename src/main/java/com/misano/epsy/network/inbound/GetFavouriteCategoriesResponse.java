/*
 * Wraps a list of content favourites; getItems returns the stored list itself, so a caller that
 * modifies it changes this response.
 */
package com.misano.epsy.network.inbound;

import com.misano.library.datasource.learning.models.ContentFavourite;

import java.util.ArrayList;

public class GetFavouriteCategoriesResponse {
    final ArrayList<ContentFavourite> items;

    public GetFavouriteCategoriesResponse(ArrayList<ContentFavourite> items){
        this.items = items;
    }

    public ArrayList<ContentFavourite> getItems() {
        return items;
    }
}
