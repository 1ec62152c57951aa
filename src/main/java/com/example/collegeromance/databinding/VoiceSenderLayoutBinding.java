/*
 * Binds the views of the voice_sender_layout resource to typed final fields. The inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id and returns a filled
 * binding, or throws an exception that names the first view it could not find.
 */
package com.example.collegeromance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collegeromance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VoiceSenderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton pauseBtn;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final CircleImageView pro;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout voiceLayout;

  private VoiceSenderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton pauseBtn, @NonNull ImageButton playBtn, @NonNull CircleImageView pro,
      @NonNull SeekBar seekbar, @NonNull RelativeLayout voiceLayout) {
    this.rootView = rootView;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.pro = pro;
    this.seekbar = seekbar;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and addView attaches it afterwards, so bind receives
    // the layout root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.voice_sender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSenderLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.pause_btn;
      ImageButton pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.pro;
      CircleImageView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      RelativeLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new VoiceSenderLayoutBinding((RelativeLayout) rootView, pauseBtn, playBtn, pro,
          seekbar, voiceLayout);
    }
    // This turns the numeric id into its resource name for the message, for example one ending in
    // id/seekbar when the seekbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
