/*
 * Builds the row captions by joining string resources with a count and a Russian noun ending
 * chosen by getEnding. Both titles share the same prefix and ending logic and differ only in the
 * final resource.
 */
package com.company.univ_life_app.ui.search;

import android.content.res.Resources;

import com.company.univ_life_app.R;

class SearchResourceProviderImpl implements SearchResourceProvider {
    private final String endOne = "ь";
    private final String endTwo = "и";
    private final String endThree = "ей";
    private final Resources resources;

    SearchResourceProviderImpl(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getSpecialtyBudgetTitle(int quantity) {
        // For quantity 3 the result is the available text, " 3 ", the specialty text with endTwo
        // appended, a space, and the budget text.
        return resources.getString(R.string.available) + ' ' + quantity + ' '
                + resources.getString(R.string.availSpecialty) + getEnding(quantity) + ' '
                + resources.getString(R.string.availBudget);
    }

    @Override
    public String getSpecialtyPaidTitle(int quantity) {
        return resources.getString(R.string.available) + ' ' + quantity + ' '
                + resources.getString(R.string.availSpecialty) + getEnding(quantity) + ' '
                + resources.getString(R.string.availPaid);
    }

    // Russian plural ending of the word for the given count
    public String getEnding(final int quantity) {
        String end = "";
        // Remainders 10 to 20 of 100 take endThree whatever the last digit is: 12 and 111 both
        // give endThree, while 21 gives endOne, 3 gives endTwo and 25 gives endThree.
        if (((quantity % 100) >= 10) && ((quantity % 100) <= 20)) {
            end = endThree;
        } else {
            if ((quantity % 10) == 1) {
                end = endOne;
            } else if (((quantity % 10) <= 4) && ((quantity % 10) != 0)) {
                end = endTwo;
            } else {
                end = endThree;
            }
        }
        return end;
    }
}
