/*
 * Turns specialty counts into display text for budget and paid places.
 */
package com.company.univ_life_app.ui.search;

interface SearchResourceProvider {
    String getSpecialtyBudgetTitle(int quantity);
    String getSpecialtyPaidTitle(int quantity);
}
