// Stand-in (stubs/) for the app-rating dialog's listener under the name the app calls: positive
// (stars and comment), n() negative, o() neutral.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {

    void onPositiveButtonClicked(int rate, String comment);

    void n();

    void o();
}
