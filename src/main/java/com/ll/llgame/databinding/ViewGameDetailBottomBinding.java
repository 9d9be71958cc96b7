// View binding of R.layout.view_game_detail_bottom, written as the view binding tool generates it.
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.llyxjy.app.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding for the game detail bottom bar. It holds four TextViews and a DownloadProgressBar, each
 * required, as final fields next to the LinearLayout root.
 */
public final class ViewGameDetailBottomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentButton;

  /**
   * Typed as DownloadProgressBar, so a view of another class under
   * download_progress_bar_game_detail makes bind throw ClassCastException rather than return a
   * null.
   */
  @NonNull
  public final DownloadProgressBar downloadProgressBarGameDetail;

  @NonNull
  public final TextView h5GameButton;

  @NonNull
  public final TextView qqMiniGameButton;

  @NonNull
  public final TextView shareButton;

  private ViewGameDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView commentButton, @NonNull DownloadProgressBar downloadProgressBarGameDetail, @NonNull TextView h5GameButton, @NonNull TextView qqMiniGameButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.downloadProgressBarGameDetail = downloadProgressBarGameDetail;
    this.h5GameButton = h5GameButton;
    this.qqMiniGameButton = qqMiniGameButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when the root is not attached, parent still supplies the LayoutParams type that the
    // root's layout_width and layout_height are read into.
    View root = inflater.inflate(R.layout.view_game_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still in scope at the
    // throw.
    int id;
    missingId: {
      // IDs are checked alphabetically, so if both comment_button and share_button are missing,
      // only comment_button is reported.
      id = R.id.comment_button;
      TextView commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.download_progress_bar_game_detail;
      DownloadProgressBar downloadProgressBarGameDetail = rootView.findViewById(id);
      if (downloadProgressBarGameDetail == null) {
        break missingId;
      }

      id = R.id.h5_game_button;
      TextView h5GameButton = rootView.findViewById(id);
      if (h5GameButton == null) {
        break missingId;
      }

      id = R.id.qq_mini_game_button;
      TextView qqMiniGameButton = rootView.findViewById(id);
      if (qqMiniGameButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so these views may be nested at any
      // depth; only rootView itself must be a LinearLayout.
      return new ViewGameDetailBottomBinding((LinearLayout) rootView, commentButton, downloadProgressBarGameDetail, h5GameButton, qqMiniGameButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws at bind time, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
