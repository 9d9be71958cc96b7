// View binding of R.layout.game_detail_dialog_add_comment, written as the view binding tool generates it.
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.llyxjy.app.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Gives typed access to five views of the layout, found by ID, plus its LinearLayout root. The
 * private constructor means instances come only from bind, called directly or through inflate.
 */
public final class GameDetailDialogAddCommentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView licenseButton;

  @NonNull
  public final LinearLayout licenseLayout;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final TextView termsButton;

  private GameDetailDialogAddCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView licenseButton, @NonNull LinearLayout licenseLayout, @NonNull TextView privacyButton, @NonNull TextView termsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.licenseButton = licenseButton;
    this.licenseLayout = licenseLayout;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped and the caller must
   * attach the view.
   */
  @NonNull
  public static GameDetailDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view the layout's own root.
    // With true, inflate would return parent instead, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.game_detail_dialog_add_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and stores each ID in id before its lookup, so the first
   * absent view is the one named in the error. Later views are not checked.
   */
  @NonNull
  public static GameDetailDialogAddCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.license_button;
      TextView licenseButton = rootView.findViewById(id);
      if (licenseButton == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayout licenseLayout = rootView.findViewById(id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      TextView privacyButton = rootView.findViewById(id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = rootView.findViewById(id);
      if (termsButton == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires rootView itself to be a
      // LinearLayout, else it throws ClassCastException.
      return new GameDetailDialogAddCommentBinding((LinearLayout) rootView, closeButton, licenseButton, licenseLayout, privacyButton, termsButton);
    }
    // getResourceName expands the numeric ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
