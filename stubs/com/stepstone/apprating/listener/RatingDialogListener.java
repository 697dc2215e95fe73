// Stand-in (stubs/) for the app-rating dialog's listener: positive (stars and comment), negative
// and neutral buttons.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
