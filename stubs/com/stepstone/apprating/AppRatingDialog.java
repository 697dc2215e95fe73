// Stand-in (stubs/) for the app-rating dialog: an android.app.AlertDialog with title, description,
// a RatingBar with one note per star, an optional comment box and three buttons reported to the
// activity when it is a RatingDialogListener.
package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

/**
 * On show, builds an android.app.AlertDialog from the Builder's resource ids: a RatingBar with one
 * star per note, a text line with the note for the current whole-star rating, and a comment box
 * added only when enabled. The note line is empty for a rating of 0 or one past the list.
 * setNoteDescriptions must be called before show, because the star count comes from that list.
 * Each button reports to the activity only if it implements RatingDialogListener. The positive
 * button passes the rating truncated to int and the comment text, which is empty when the box was
 * not shown.
 */
public class AppRatingDialog {

    private final Activity activity;
    private final Builder builder;

    private AppRatingDialog(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, 0);

        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ratingBar.setNumStars(builder.notes.size());
        ratingBar.setStepSize(1f);
        ratingBar.setRating(builder.defaultRating);
        ratingBar.setProgressTintList(ColorStateList.valueOf(color(builder.starColor)));
        layout.addView(ratingBar);

        final TextView noteView = new TextView(activity);
        noteView.setTextColor(color(builder.noteColor));
        noteView.setText(note(builder.defaultRating));
        layout.addView(noteView);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                noteView.setText(note((int) rating));
            }
        });

        final EditText commentView = new EditText(activity);
        if (builder.commentEnabled) {
            commentView.setTextColor(color(builder.commentColor));
            commentView.setBackgroundColor(color(builder.commentBackgroundColor));
            commentView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            layout.addView(commentView);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(colored(activity.getString(builder.title), builder.titleColor))
                .setMessage(colored(activity.getString(builder.description), builder.descriptionColor))
                .setView(layout)
                .setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RatingDialogListener) {
                            ((RatingDialogListener) activity).onPositiveButtonClicked(
                                    (int) ratingBar.getRating(), commentView.getText().toString());
                        }
                    }
                })
                .setNegativeButton(builder.negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RatingDialogListener) {
                            ((RatingDialogListener) activity).onNegativeButtonClicked();
                        }
                    }
                })
                .setNeutralButton(builder.neutralText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity instanceof RatingDialogListener) {
                            ((RatingDialogListener) activity).onNeutralButtonClicked();
                        }
                    }
                })
                .setCancelable(builder.cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dialog.getWindow().setWindowAnimations(builder.windowAnimation);
        dialog.show();
    }

    private String note(int stars) {
        return stars >= 1 && stars <= builder.notes.size() ? builder.notes.get(stars - 1) : "";
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(activity, colorRes);
    }

    private CharSequence colored(String text, int colorRes) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color(colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static class Builder {

        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private List<String> notes;
        private int defaultRating;
        private int title;
        private int description;
        private boolean commentEnabled;
        private int starColor;
        private int noteColor;
        private int titleColor;
        private int descriptionColor;
        private int commentColor;
        private int commentBackgroundColor;
        private int windowAnimation;
        private int positiveText;
        private int negativeText;
        private int neutralText;

        public Builder setPositiveButtonText(int positiveTextRes) {
            this.positiveText = positiveTextRes;
            return this;
        }

        public Builder setNegativeButtonText(int negativeTextRes) {
            this.negativeText = negativeTextRes;
            return this;
        }

        public Builder setNeutralButtonText(int neutralTextRes) {
            this.neutralText = neutralTextRes;
            return this;
        }

        public Builder setNoteDescriptions(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.title = titleRes;
            return this;
        }

        public Builder setDescription(int descriptionRes) {
            this.description = descriptionRes;
            return this;
        }

        public Builder setCommentInputEnabled(boolean commentEnabled) {
            this.commentEnabled = commentEnabled;
            return this;
        }

        public Builder setStarColor(int starColorRes) {
            this.starColor = starColorRes;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int noteColorRes) {
            this.noteColor = noteColorRes;
            return this;
        }

        public Builder setTitleTextColor(int titleColorRes) {
            this.titleColor = titleColorRes;
            return this;
        }

        public Builder setDescriptionTextColor(int descriptionColorRes) {
            this.descriptionColor = descriptionColorRes;
            return this;
        }

        public Builder setCommentTextColor(int commentColorRes) {
            this.commentColor = commentColorRes;
            return this;
        }

        public Builder setCommentBackgroundColor(int commentBackgroundColorRes) {
            this.commentBackgroundColor = commentBackgroundColorRes;
            return this;
        }

        public Builder setWindowAnimation(int windowAnimationRes) {
            this.windowAnimation = windowAnimationRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
