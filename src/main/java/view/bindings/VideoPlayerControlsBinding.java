/*
 * Binds the video player controls layout to typed references. bind looks up each required child of
 * the root by id in a fixed order. It either returns a binding holding all of them or throws an
 * error naming the first child it could not find. The root itself must be a
 * VideoPlayerControlsView, because it is cast and kept as controlsView. All fields are final and
 * set once by the constructor, so a binding holds the views that were present at bind time.
 */
package view.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.player.VideoPlayerControlsView;

import app.task.ViewBinder;

public final class VideoPlayerControlsBinding {
  /**
   * The root view passed to bind, not a child looked up by id.
   */
  public final VideoPlayerControlsView controlsView;

  /**
   * The only TextView child bound, found by the id current_speed_textview.
   */
  public final TextView currentSpeedText;

  public final ImageButton decreaseSpeedButton;

  public final ImageButton increaseSpeedButton;

  public final LinearLayout playControlsContainer;

  public final ImageButton gridSelectionButton;

  public final LinearLayout landscapeActionsLayout;

  public final LinearLayout landscapeAudioLayout;

  public final ImageButton landscapeAudioMicButton;

  public final ImageButton landscapeAudioPlayButton;

  /**
   * The only FrameLayout child bound, found by the id play_controls_speed_container.
   */
  public final FrameLayout speedContainer;

  public final ImageButton streamQualityButton;

  public final ImageButton playForwardButton;

  public final ImageButton playReverseButton;

  public final ImageButton stepBackButton;

  public final ImageButton stepForwardButton;

  public final ImageButton stopButton;

  /**
   * Stores each argument as given; no null check is made here, so callers other than bind must
   * pass real views themselves.
   */
  public VideoPlayerControlsBinding(VideoPlayerControlsView rootView, TextView currentSpeedText,
      ImageButton decreaseSpeedButton, ImageButton increaseSpeedButton,
      LinearLayout playControlsContainer, ImageButton gridSelectionButton,
      LinearLayout landscapeActionsLayout, LinearLayout landscapeAudioLayout,
      ImageButton landscapeAudioMicButton, ImageButton landscapeAudioPlayButton,
      FrameLayout speedContainer, ImageButton streamQualityButton, ImageButton playForwardButton,
      ImageButton playReverseButton, ImageButton stepBackButton, ImageButton stepForwardButton,
      ImageButton stopButton) {
    this.controlsView = rootView;
    this.currentSpeedText = currentSpeedText;
    this.decreaseSpeedButton = decreaseSpeedButton;
    this.increaseSpeedButton = increaseSpeedButton;
    this.playControlsContainer = playControlsContainer;
    this.gridSelectionButton = gridSelectionButton;
    this.landscapeActionsLayout = landscapeActionsLayout;
    this.landscapeAudioLayout = landscapeAudioLayout;
    this.landscapeAudioMicButton = landscapeAudioMicButton;
    this.landscapeAudioPlayButton = landscapeAudioPlayButton;
    this.speedContainer = speedContainer;
    this.streamQualityButton = streamQualityButton;
    this.playForwardButton = playForwardButton;
    this.playReverseButton = playReverseButton;
    this.stepBackButton = stepBackButton;
    this.stepForwardButton = stepForwardButton;
    this.stopButton = stopButton;
  }

  /**
   * rootView must be a VideoPlayerControlsView containing all sixteen listed children with the
   * expected types. A child of another type fails its cast with a ClassCastException instead of
   * the missing-view error.
   */
  public static VideoPlayerControlsBinding bind(View rootView) {
    // Always holds the id of the view looked up last, so after a failed lookup it names the
    // missing one.
    int id;
    // The labelled block lets every failed lookup fall through to one shared error path below,
    // instead of repeating the throw at each level.
    missingId: {
      // The id is set before each lookup and never after, which keeps it pointing at the view that
      // turned out to be null.
      id = R.id.current_speed_textview;
      TextView currentSpeedTextview = (TextView) ViewBinder.findChildViewById(rootView, R.id.current_speed_textview);
      // Lookups stop at the first null, so only the first missing view in this order is reported;
      // if both increase_speed_imagebutton and stop_imagebutton are absent, the message names
      // increase_speed_imagebutton.
      if (currentSpeedTextview != null) {
        id = R.id.decrease_speed_imagebutton;
        ImageButton decreaseSpeedImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.decrease_speed_imagebutton);
        if (decreaseSpeedImagebutton != null) {
          id = R.id.increase_speed_imagebutton;
          ImageButton increaseSpeedImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.increase_speed_imagebutton);
          if (increaseSpeedImagebutton != null) {
            id = R.id.play_controls_container;
            LinearLayout playControlsContainer = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.play_controls_container);
            if (playControlsContainer != null) {
              id = R.id.play_controls_grid_selection_button;
              ImageButton playControlsGridSelectionButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.play_controls_grid_selection_button);
              if (playControlsGridSelectionButton != null) {
                id = R.id.play_controls_landscape_actions;
                LinearLayout playControlsLandscapeActions = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.play_controls_landscape_actions);
                if (playControlsLandscapeActions != null) {
                  id = R.id.play_controls_landscape_audio;
                  LinearLayout playControlsLandscapeAudio = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.play_controls_landscape_audio);
                  if (playControlsLandscapeAudio != null) {
                    id = R.id.play_controls_landscape_audio_mic_button;
                    ImageButton playControlsLandscapeAudioMicButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.play_controls_landscape_audio_mic_button);
                    if (playControlsLandscapeAudioMicButton != null) {
                      id = R.id.play_controls_landscape_audio_play_button;
                      ImageButton playControlsLandscapeAudioPlayButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.play_controls_landscape_audio_play_button);
                      if (playControlsLandscapeAudioPlayButton != null) {
                        id = R.id.play_controls_speed_container;
                        FrameLayout playControlsSpeedContainer = (FrameLayout) ViewBinder.findChildViewById(rootView, R.id.play_controls_speed_container);
                        if (playControlsSpeedContainer != null) {
                          id = R.id.play_controls_stream_quality_button;
                          ImageButton playControlsStreamQualityButton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.play_controls_stream_quality_button);
                          if (playControlsStreamQualityButton != null) {
                            id = R.id.play_forward_imagebutton;
                            ImageButton playForwardImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.play_forward_imagebutton);
                            if (playForwardImagebutton != null) {
                              id = R.id.play_reverse_imagebutton;
                              ImageButton playReverseImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.play_reverse_imagebutton);
                              if (playReverseImagebutton != null) {
                                id = R.id.step_back_imagebutton;
                                ImageButton stepBackImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.step_back_imagebutton);
                                if (stepBackImagebutton != null) {
                                  id = R.id.step_forward_imagebutton;
                                  ImageButton stepForwardImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.step_forward_imagebutton);
                                  if (stepForwardImagebutton != null) {
                                    id = R.id.stop_imagebutton;
                                    ImageButton stopImagebutton = (ImageButton) ViewBinder.findChildViewById(rootView, R.id.stop_imagebutton);
                                    if (stopImagebutton != null) {
                                      // Reached only when all sixteen lookups have succeeded.
                                      return new VideoPlayerControlsBinding((VideoPlayerControlsView) rootView, currentSpeedTextview,
                                          decreaseSpeedImagebutton, increaseSpeedImagebutton,
                                          playControlsContainer, playControlsGridSelectionButton,
                                          playControlsLandscapeActions,
                                          playControlsLandscapeAudio,
                                          playControlsLandscapeAudioMicButton,
                                          playControlsLandscapeAudioPlayButton,
                                          playControlsSpeedContainer, playControlsStreamQualityButton,
                                          playForwardImagebutton, playReverseImagebutton,
                                          stepBackImagebutton, stepForwardImagebutton,
                                          stopImagebutton);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Every nested null check that fails ends here, leaving the block with id still set to the
      // failed lookup.
      break missingId;
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time, before any field of a binding is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
