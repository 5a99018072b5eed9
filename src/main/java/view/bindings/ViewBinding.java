/*
 * Serves both as a view holder for several layouts and as a builder of job requests, reusing three
 * untyped fields whose contents depend on the constructor. The view constructors and the two bind
 * methods store looked-up views in jobSpec, id and tags. The Class constructor fills them with a
 * random UUID, a new JobSpec for that worker class and a tag set. createWorkRequest reads those
 * fields to build a JobRequest and then readies the object for another request. On an instance
 * made by a view or Runnable constructor, its casts to JobSpec fail.
 */
package view.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.collect.Intrinsics;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.CollectionUtils2;

import com.google.android.material.button.MaterialButton;

import data.JobSpec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import jobs.JobConstraints;
import jobs.JobData;
import jobs.JobRequest;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;
import net.rendadex.mobile.ui.util.SegmentedControl;

import app.regex.StringUtils;

import app.task.ViewBinder;

public final class ViewBinding {
  /**
   * A JobSpec for job builders; otherwise a view or a CopyOnWriteArrayList, depending on the
   * constructor.
   */
  public Object jobSpec;
  /**
   * A UUID for job builders, replaced after each createWorkRequest; otherwise a view or the
   * Runnable.
   */
  public Object id;
  /**
   * The tag set for job builders; otherwise a view or a HashMap.
   */
  public final Object tags;

  /**
   * Alert rule row: root layout in jobSpec, switch in tags, name text in id.
   */
  public ViewBinding(LinearLayout linearLayout, Switch alertRuleEnabledSwitch,
      TextView alertRuleNameTextview) {
    this.jobSpec = linearLayout;
    this.tags = alertRuleEnabledSwitch;
    this.id = alertRuleNameTextview;
  }

  public static ViewBinding bindAlertRule(View rootView) {
    int id;
    missingId: {
      // As in the other bind method, id is set before each lookup, so a null result leaves it
      // naming the missing view for the error below.
      id = R.id_2.alert_rule_enabled_switch;
      Switch alertRuleEnabledSwitch = (Switch) ViewBinder.findRequiredView(rootView, R.id_2.alert_rule_enabled_switch);
      if (alertRuleEnabledSwitch != null) {
        id = R.id_2.alert_rule_name_textview;
        TextView alertRuleNameTextview = (TextView) ViewBinder.findRequiredView(rootView, R.id_2.alert_rule_name_textview);
        if (alertRuleNameTextview != null) {
          // The root must be a LinearLayout, or this cast throws.
          return new ViewBinding((LinearLayout) rootView, alertRuleEnabledSwitch, alertRuleNameTextview);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewBinding bindRelayListItem(View rootView) {
    int id;
    missingId: {
      id = R.id_2.relay_list_item_checkmark;
      ImageView relayListItemCheckmark = (ImageView) ViewBinder.findRequiredView(rootView, R.id_2.relay_list_item_checkmark);
      if (relayListItemCheckmark != null) {
        id = R.id_2.relay_list_item_name;
        TextView relayListItemName = (TextView) ViewBinder.findRequiredView(rootView, R.id_2.relay_list_item_name);
        if (relayListItemName != null) {
          LinearLayout linearLayout = (LinearLayout) rootView;
          id = R.id_2.relay_list_item_thumbnail;
          ImageView relayListItemThumbnail = (ImageView) ViewBinder.findRequiredView(rootView, R.id_2.relay_list_item_thumbnail);
          if (relayListItemThumbnail != null) {
            // Relay row: checkmark in jobSpec, name in id, thumbnail in tags; the root layout is
            // not stored.
            return new ViewBinding(relayListItemCheckmark, relayListItemName, relayListItemThumbnail);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Needs the fields set by the Class constructor or by an earlier call to this method.
   */
  public JobRequest createWorkRequest() {
    // The request is built from the current id, spec and tags before the checks; the id and spec
    // fields are replaced only at the end of this method.
    JobRequest jobRequest = new JobRequest((UUID) id, (JobSpec) jobSpec, (Set) tags);
    JobConstraints jobConstraints = ((JobSpec) jobSpec).constraints;
    // Charging, device idle and battery-not-low are the constraints an expedited job may not have.
    boolean hasConstraints = jobConstraints.requiresCharging || jobConstraints.requiresDeviceIdle || jobConstraints.requiresBatteryNotLow;
    JobSpec jobSpec = (JobSpec) this.jobSpec;
    if (jobSpec.expedited) {
      if (hasConstraints) {
        throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
      }
      // Any positive initial delay is rejected for expedited jobs; zero passes.
      if (jobSpec.initialDelay > 0) {
        throw new IllegalArgumentException("Expedited jobs cannot be delayed");
      }
    }
    jobSpec = (JobSpec) this.jobSpec;
    // A trace tag is derived only when none is set: it is the last dot-separated part of the
    // worker class name, cut to 127 characters, so a.b.SyncWorker gives SyncWorker.
    if (jobSpec.traceTag == null) {
      List list = StringUtils.split(jobSpec.workerClassName, new String[]{"."});
      String className = list.size() == 1 ? (String) list.get(0) : (String) CollectionUtils2.last(list);
      if (className.length() > 127) {
        className = StringUtils.take(127, className);
      }
      jobSpec.traceTag = className;
    }
    // A fresh id and a new JobSpec carrying it let the same builder produce a further request with
    // a distinct id; the tags field is left as it is.
    UUID randomUUID = UUID.randomUUID();
    Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
    id = randomUUID;
    String uuid = randomUUID.toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
    JobSpec other = (JobSpec) this.jobSpec;
    Intrinsics.checkNotNullParameter(other, "other");
    String workerClassName = other.workerClassName;
    int state = other.state;
    String inputMergerClassName = other.inputMergerClassName;
    JobData emptyData = JobData.EMPTY;
    JobData input = new JobData(other.input);
    JobData output = new JobData(other.output);
    long initialDelay = other.initialDelay;
    long intervalDuration = other.intervalDuration;
    long flexDuration = other.flexDuration;
    JobConstraints noConstraints = JobConstraints.NONE;
    JobConstraints constraints = new JobConstraints(other.constraints);
    int runAttemptCount = other.runAttemptCount;
    int backoffPolicy = other.backoffPolicy;
    long backoffDelay = other.backoffDelay;
    long lastEnqueueTime = other.lastEnqueueTime;
    long periodStartTime = other.periodStartTime;
    long nextScheduleTime = other.nextScheduleTime;
    boolean expedited = other.expedited;
    int outOfQuotaPolicy = other.outOfQuotaPolicy;
    int generation = other.generation;
    long scheduleRequestedAt = other.scheduleRequestedAt;
    int stopReason = other.stopReason;
    int sequenceNumber = other.sequenceNumber;
    String traceTag = other.traceTag;
    // Every field of the previous spec is carried over except the id, which becomes the new UUID
    // string.
    this.jobSpec = new JobSpec(uuid, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodStartTime, nextScheduleTime, expedited, outOfQuotaPolicy, generation, scheduleRequestedAt, stopReason, sequenceNumber, traceTag, 524288);
    return jobRequest;
  }

  public ViewBinding(ImageView imageView, TextView relayListItemName, ImageView thumbnail) {
    this.jobSpec = imageView;
    this.id = relayListItemName;
    this.tags = thumbnail;
  }

  /**
   * Toolbar layout: only the subtitle, the search field and the primary action button are kept.
   */
  public ViewBinding(ConstraintLayout constraintLayout, TextView toolbarTitle, TextView toolbarSubtitle, TextView nav1, TextView nav2, EditText search, MaterialButton actionButtonPrimary) {
    this.id = toolbarSubtitle;
    this.jobSpec = search;
    this.tags = actionButtonPrimary;
  }

  /**
   * Keeps the toolbar in id, the segmented control in jobSpec and the return button in tags.
   */
  public ViewBinding(ConstraintLayout constraintLayout, AppToolbar appToolbar, SegmentedControl segmentedControl, Button returnToPlay) {
    this.id = appToolbar;
    this.jobSpec = segmentedControl;
    this.tags = returnToPlay;
  }

  /**
   * Job builder for the given worker class: a random id, a JobSpec in state 0 naming the class,
   * and a tag set seeded with the class name.
   */
  public ViewBinding(Class cla) {
    UUID randomUUID = UUID.randomUUID();
    Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
    this.id = randomUUID;
    String uuid = randomUUID.toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
    this.jobSpec = new JobSpec(uuid, 0, cla.getName(), null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, null, 16777210);
    this.tags = new LinkedHashSet(CollectionUtils.mapCapacity(1));
    ArrayUtils.addAllTo(new String[]{cla.getName()}, (LinkedHashSet) tags);
  }

  /**
   * Fills the fields with an empty CopyOnWriteArrayList, an empty HashMap and the runnable itself.
   */
  public ViewBinding(Runnable runnable) {
    this.jobSpec = new CopyOnWriteArrayList();
    this.tags = new HashMap();
    this.id = runnable;
  }
}
