/*
 * Pairs a level int with an untyped value, and the constructor used decides what both mean, so
 * each method expects one kind of value and any other kind fails its cast. With a long[] value,
 * level is the count of used slots, and add, contains and remove keep an insertion-ordered set
 * with no duplicates. With a String tag, level is a threshold for logError and logWarn. With a
 * BottomSheetBehavior, c hands level to it. With the params object built from a Context,
 * createDialog turns those params into a dialog.
 */
package app.ui;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.bugsnag.android.BreadcrumbType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import nb.b0_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ValueHolder implements a4.u_2 {
    public int level;

    public Object value;

    public ValueHolder(int i, Object obj) {
        this.value = obj;
        this.level = i;
    }

    public ValueHolder(Object obj, int i) {
        this.value = obj;
        this.level = i;
    }

    // The int argument is not used; a tagged logger always starts at level 4.
    public ValueHolder(String str, int i) {
        this.value = str;
        this.level = 4;
    }

    public ValueHolder(Context context) {
        this(context, h.f_2.f(context, 0));
    }

    public ValueHolder(Context context, int i) {
        this.value = new h.b_2(new ContextThemeWrapper(context, h.f_2.f(context, i)));
        this.level = i;
    }

    /**
     * Returns the first entry whose process state summary equals bArr byte for byte, or null when
     * none matches. Entries with no summary are skipped, and a null bArr never matches.
     */
    public static ApplicationExitInfo findExitInfo(List<ApplicationExitInfo> list, byte[] bArr) {
        Object next;
        Iterator<ApplicationExitInfo> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            byte[] processStateSummary = ((ApplicationExitInfo) next).getProcessStateSummary();
            if (processStateSummary != null && Arrays.equals(processStateSummary, bArr)) {
                break;
            }
        }
        return (ApplicationExitInfo) next;
    }

    /**
     * Duplicates are ignored. When the array is full it grows to the larger of size+1 and twice
     * its length, so a full length-4 array becomes length 8 and a length-0 array becomes length 1.
     * value must already hold a long[].
     */
    public void add(long j) {
        if (contains(j)) {
            return;
        }
        int i = this.level;
        long[] jArr = (long[]) this.value;
        if (i >= jArr.length) {
            jArr = Arrays.copyOf(jArr, Math.max(i + 1, jArr.length * 2));
            bc.k_2.d(jArr, "copyOf(...)");
            this.value = jArr;
        }
        jArr[i] = j;
        if (i >= this.level) {
            this.level = i + 1;
        }
    }

    /**
     * Scans only the first level slots, so a stale value left past the size by remove is never
     * matched.
     */
    public boolean contains(long j) {
        int i = this.level;
        for (int i2 = 0; i2 < i; i2++) {
            if (((long[]) this.value)[i2] == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes level to the behavior's B and always returns true.
     */
    @Override // a4.u_2
    public boolean c(View view) {
        ((BottomSheetBehavior) this.value).B(this.level);
        return true;
    }

    /**
     * Copies each non-null field of the params in value onto the dialog's controller, and also
     * updates any view the controller already holds. A custom title view takes the place of both
     * the title text and the icon.
     */
    public h.f_2 createDialog() {
        h.b_2 params = (h.b_2) this.value;
        h.f_2 dialog = new h.f_2(params.a, this.level);
        View view = params.e;
        h.e_2 controller = dialog.x;
        if (view != null) {
            controller.w = view;
        } else {
            CharSequence charSequence = params.d;
            if (charSequence != null) {
                controller.d = charSequence;
                TextView textView = controller.u;
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = params.c;
            if (drawable != null) {
                controller.s = drawable;
                ImageView imageView = controller.t;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    controller.t.setImageDrawable(drawable);
                }
            }
        }
        String message = params.f;
        if (message != null) {
            controller.e = message;
            TextView textView2 = controller.v;
            if (textView2 != null) {
                textView2.setText(message);
            }
        }
        CharSequence charSequence3 = params.g;
        if (charSequence3 != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, each paired with
            // its own click listener.
            controller.c(-1, charSequence3, params.h);
        }
        CharSequence charSequence4 = params.i;
        if (charSequence4 != null) {
            controller.c(-2, charSequence4, params.j);
        }
        if (params.n != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.b.inflate(controller.A, null);
            // q picks one of the controller's two list layouts and also switches the list to
            // single-choice mode (choice mode 1) below.
            int i = params.q ? controller.B : controller.C;
            ListAdapter listAdapter = params.n;
            if (listAdapter == null) {
                listAdapter = new h.d(params.a, i, android.R.id.text1, null);
            }
            controller.x = listAdapter;
            controller.y = params.r;
            if (params.o != null) {
                listView.setOnItemClickListener(new h.a_2(params, controller));
            }
            if (params.q) {
                listView.setChoiceMode(1);
            }
            controller.f = listView;
        }
        View view2 = params.p;
        if (view2 != null) {
            controller.g_3 = view2;
            controller.h = false;
        }
        // The dialog can always be cancelled by back press or outside touch, whatever the params
        // say. The cancel and dismiss listeners are set even when null, but the key listener is
        // set only if present.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(params.k);
        dialog.setOnDismissListener(params.l);
        m.m_2 keyListener = params.m;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    public void logError(String str) {
        String str2 = (String) this.value;
        bc.k_2.e(str, "msg");
        // Logs only when level is at most 6, so a tagged holder at level 4 always logs. The
        // message goes to a Bugsnag LOG breadcrumb named by the tag and to Logcat as an error.
        if (this.level <= 6) {
            HashMap K = b0_2.K(new mb.k_2("message", str), new mb.k_2("level", "Error"));
            com.bugsnag.android.l_2.f().b(BreadcrumbType.LOG, str2, K);
            Log.e(str2, str);
        }
    }

    /**
     * Removes the first match by shifting later slots one place left, which keeps order; for
     * example, [5,7,9] with size 3, minus 7, gives [5,9] with size 2. An absent value leaves the
     * set unchanged.
     */
    public void remove(long j) {
        int i = this.level;
        for (int i2 = 0; i2 < i; i2++) {
            if (j == ((long[]) this.value)[i2]) {
                int i3 = this.level - 1;
                while (i2 < i3) {
                    long[] jArr = (long[]) this.value;
                    jArr[i2] = jArr[i2 + 1];
                    i2++;
                }
                this.level--;
                return;
            }
        }
    }

    public void logWarn(String str) {
        String str2 = (String) this.value;
        bc.k_2.e(str, "msg");
        // Same as logError, but with threshold 5 and level Warn.
        if (this.level <= 5) {
            HashMap K = b0_2.K(new mb.k_2("message", str), new mb.k_2("level", "Warn"));
            com.bugsnag.android.l_2.f().b(BreadcrumbType.LOG, str2, K);
            Log.w(str2, str);
        }
    }

    public ValueHolder() {
    }

    public ValueHolder(j7.b_2 errorInfo, int i) {
        m7.w_2.g(errorInfo);
        this.value = errorInfo;
        this.level = i;
    }
}
