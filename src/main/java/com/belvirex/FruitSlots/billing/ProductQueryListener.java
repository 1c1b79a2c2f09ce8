package com.belvirex.FruitSlots.billing;

/**
 * OnConsumeFinishedListener under the name that its implementation uses.
 */
public interface ProductQueryListener extends OnConsumeFinishedListener {
}
