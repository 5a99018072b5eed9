/*
 * Collects static helpers and the Compose functions of a date-time picker. The helpers cover
 * several areas: futures built around a completer callback, container-scope lookup,
 * type-descriptor utilities, continuation interception, a cached instant-app query, and statement
 * column lookup. They also cover protobuf extensions, ASCII case changes, and buildOptions, which
 * sorts and prunes byte strings and flattens them into an int trie through the recursive
 * buildTrie. DateTimePickerDialog remembers the selected value, and DateTimePickerContent picks a
 * portrait or landscape layout that places DateTimePicker beside the dialog buttons. Each Compose
 * function pairs every start call with its end call (T with r, S with p(false), V with p(true))
 * and then registers a restart lambda.
 */
package app.datepicker;

import app.dispatch.s0_2;
import app.dispatch.u0_2;
import app.dispatch.u_2;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.s_2;

import app.layout.PastDateValidator;
import app.layout.ScaledMeasurePolicy;
import app.layout.TimePickerKt;

import app.collect.k_2;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.v3_2;

import d2.g_2;

import e3.j;
import e3.l_2;
import e3.m_2;

import ge.e0_2;
import ge.k0_2;
import ge.p_2;
import ge.v0_2;
import ge.v_2;
import ge.x0_2;
import ge.y0_2;
import ge.z_2;

import app.data.i;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import jf.n0;

import nb.a0_2;
import nb.n_2;
import nb.o_2;

import o2.i0_2;
import o2.j0_2;
import o2.q_2;

import app.task2.r1_2;
import app.task2.s1_2;
import app.task2.v2_2;

import qb.c_2;
import qb.d;

import qc.e_2;
import qc.f_2;
import qc.h_2;
import qc.q0_2;

import t.f1_2;

import t0.g1_2;
import t0.m1_2;

import theme.PickerColors;

import ve.b0_2;

public abstract class CursorUtil {
	/**
	 * Application context whose instant-app answer is cached in instantAppResult. isInstantApp
	 * reads and writes both fields under the class lock.
	 */
	public static Context instantAppContext;
	/**
	 * Cached answer for instantAppContext. Null means there is no usable answer, which makes
	 * isInstantApp query the package manager again.
	 */
	public static Boolean instantAppResult;
	public static i defaultInstance;

	/**
	 * Builds an l_2 future around a fresh e3.i completer and hands the completer to resolver.b.
	 * The completer gets its c field and its back-link to the future before the resolver runs, so
	 * the resolver can already reach the future during that call. The completer's tag a starts as
	 * the resolver's class and is replaced by any non-null value that resolver.b returns.
	 */
	public static l_2 getFuture(j resolver) {
		e3.i completer = new e3.i();
		completer.c = new m_2();
		l_2 future = new l_2(completer);
		completer.b = future;
		completer.a = resolver.getClass();
		try {
			Object tag = resolver.b(completer);
			if (tag != null) {
				completer.a = tag;
				return future;
			}
			return future;
		} catch (Exception e) {
			// If the resolver throws, the exception is handed to future.t.k instead of
			// propagating, and the same future is still returned.
			future.t.k(e);
			return future;
		}
	}

	/**
	 * Returns the d scope of a container's c field. The container comes from the callbacks object
	 * itself when it implements di.a_2, and otherwise from the global ei.a_2.b. With neither
	 * available it throws IllegalStateException, so the global container must be set before a
	 * callbacks object without its own container calls this.
	 */
	public static final pi.a_2 getKoinScope(ComponentCallbacks callbacks) {
		k_2.e(callbacks, "<this>");
		if (callbacks instanceof di.a_2) {
			return ((di.a_2) callbacks).getKoin().c.d;
		}
		ci.a_2 koin = ei.a_2.b;
		if (koin == null) {
			throw new IllegalStateException("KoinApplication has not been started");
		}
		return koin.c.d;
	}

	/**
	 * Returns the serializer unchanged when serializer.e().l() is true, and otherwise wraps it in
	 * n0, so a serializer that already qualifies is not wrapped again.
	 */
	public static final ef.a_2 getNullable(ef.a_2 serializer) {
		k_2.e(serializer, "<this>");
		if (serializer.e().l()) {
			return serializer;
		}
		return new n0(serializer);
	}

	public static final v_2 getRepresentativeUpperBound(q0_2 typeParameter) {
		Collection upperBounds = typeParameter.getUpperBounds();
		k_2.d(upperBounds, "getUpperBounds(...)");
		upperBounds.isEmpty();
		Iterable bounds = typeParameter.getUpperBounds();
		k_2.d(bounds, "getUpperBounds(...)");
		Iterator iterator = bounds.iterator();
		Object found;
		while (true) {
			boolean hasNext = iterator.hasNext();
			// Both variables are reset on every pass. A bound whose classifier is not an e_2
			// therefore leaves found null, and found is also null when the loop ends without a
			// match, which selects the fallback.
			e_2 classDescriptor = null;
			found = null;
			if (!hasNext) {
				break;
			}
			Object bound = iterator.next();
			h_2 classifier = ((v_2) bound).b0().p();
			if (classifier instanceof e_2) {
				classDescriptor = (e_2) classifier;
				found = classDescriptor;
			}
			// the first bound whose class is neither an interface nor an annotation
			if (found != null && classDescriptor.f() != f_2.INTERFACE && classDescriptor.f() != f_2.ANNOTATION_CLASS) {
				found = bound;
				break;
			}
		}
		v_2 classBound = (v_2) found;
		if (classBound == null) {
			List allBounds = typeParameter.getUpperBounds();
			k_2.d(allBounds, "getUpperBounds(...)");
			Object first = n_2.l0(allBounds);
			k_2.d(first, "first(...)");
			return (v_2) first;
		}
		return classBound;
	}

	/**
	 * Chooses between two direction queries on the layout result. For non-empty text, when the
	 * character before or after offset has the same line index (from d) as offset, layoutResult.a
	 * is used. Otherwise, and always for empty text, g is used. In "ab" on one line, offset 0
	 * shares its line with offset 1 and uses a; an offset whose neighbours both sit on other lines
	 * uses g.
	 */
	public static final z2.j getTextDirectionForOffset(j0_2 layoutResult, int offset) {
		i0_2 layoutInput = layoutResult.a;
		q_2 multiParagraph = layoutResult.b;
		if (layoutInput.a.t.length() != 0) {
			int lineIndex = multiParagraph.d(offset);
			// The offset != 0 and offset != length guards keep d from being asked about offset -1
			// or length + 1. At either end of the text only the one existing neighbour is
			// compared.
			if (offset != 0 && lineIndex == multiParagraph.d(offset - 1)
					|| offset != layoutInput.a.t.length() && lineIndex == multiParagraph.d(offset + 1)) {
				return layoutResult.a(offset);
			}
		}
		return layoutResult.g(offset);
	}

	/**
	 * Returns the intercepted form of an sb.c_2 continuation and caches it in u_3, so later calls
	 * return the same object while that field stays set. On the first call, a context element
	 * under key d.s is cast to ve.v_2 and the continuation is wrapped in af.f_2. With no such
	 * element the continuation itself is cached. Continuations of any other class are returned
	 * unchanged.
	 */
	public static c_2 intercepted(c_2 continuation) {
		k_2.e(continuation, "<this>");
		sb.c_2 continuationImpl;
		if (continuation instanceof sb.c_2) {
			continuationImpl = (sb.c_2) continuation;
		} else {
			continuationImpl = null;
		}
		if (continuationImpl != null) {
			continuation = continuationImpl.u_3;
			if (continuation == null) {
				qb.e_2 interceptor = (qb.e_2) continuationImpl.h().M(d.s);
				c_2 result;
				if (interceptor != null) {
					ve.v_2 dispatcher = (ve.v_2) interceptor;
					result = new af.f_2(dispatcher, continuationImpl);
				} else {
					result = continuationImpl;
				}
				continuationImpl.u_3 = result;
				return result;
			}
		}
		return continuation;
	}

	/**
	 * Caches the package manager's isInstantApp answer per application context, under the class
	 * lock so the two fields change together. A cached answer is reused only when it is non-null
	 * and was computed for the identical context object (a reference comparison). Any other
	 * context triggers a fresh query that replaces the cache.
	 */
	public static synchronized boolean isInstantApp(Context context) {
		Context applicationContext = context.getApplicationContext();
		Context cachedContext = instantAppContext;
		if (cachedContext != null) {
			Boolean cachedResult = instantAppResult;
			if (cachedResult != null && cachedContext == applicationContext) {
				return cachedResult;
			}
		}
		// Clearing the answer before the query matters if getPackageManager or isInstantApp
		// throws. The cache then holds null, so the next call queries again instead of reusing a
		// stale answer.
		instantAppResult = null;
		Boolean result = instantAppResult = applicationContext.getPackageManager().isInstantApp();
		instantAppContext = applicationContext;
		return result;
	}

	/**
	 * Creates an f0_2 state initialised with 0 and a future from getFuture whose resolver is a
	 * z5.v_2 holding the executor, tracer, label, block and that same state. Both are returned
	 * paired in a z5.i, after k_2.e checks the non-null arguments.
	 */
	public static final z5.i launchOperation(z5.i tracer, String label, Executor executor, ac.a_2 block) {
		k_2.e(tracer, "tracer");
		k_2.e(label, "label");
		k_2.e(executor, "executor");
		f0_2 operationState = new f0_2(0);
		l_2 future = getFuture(new z5.v_2(executor, tracer, label, block, operationState));
		return new z5.i(operationState, future);
	}

	/**
	 * Thread.interrupted() clears the calling thread's interrupt flag, so an interrupt that is
	 * already pending is discarded before b0_2.A runs the s_2 task with context qb.i.s.
	 */
	public static Object runBlockingUninterruptible(ac.n_2 block) {
		Thread.interrupted();
		s_2 task = new s_2(block, null);
		return b0_2.A(qb.i.s, task);
	}

	/**
	 * Reads one attribute from the platform Animation_Activity style and returns its resource id,
	 * or -1 when the style does not set it. The TypedArray is recycled immediately because it is a
	 * pooled object that must not be touched after recycle.
	 */
	public static int getActivityAnimationResource(Context context, int attribute) {
		TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
		int resourceId = array.getResourceId(0, -1);
		array.recycle();
		return resourceId;
	}

	/**
	 * Writes, as ints into node, the trie for the sorted strings byteStrings[fromIndex, toIndex),
	 * reading each string from byte position byteStringOffset. nodeOffset is where node's first
	 * int will sit in the final array. Each node is either a select node [count, prefixIndex,
	 * count bytes, count entries] or a scan node [-byteCount, prefixIndex, byteCount bytes, one
	 * entry]. An entry is either a non-negative caller index or the negated absolute position of a
	 * child node, and children go into a separate buffer appended after the node.
	 */
	public static void buildTrie(long nodeOffset, uh.f_2 node, int byteStringOffset, ArrayList byteStrings, int fromIndex, int toIndex, ArrayList indexes) {
		int prefixIndex;
		uh.i from;
		int rangeEnd;
		// Preconditions: the range must be non-empty and no string in it may be shorter than
		// byteStringOffset; otherwise IllegalArgumentException is thrown.
		if (fromIndex >= toIndex) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		for (int i = fromIndex; i < toIndex; i++) {
			if (((uh.i) byteStrings.get(i)).a() < byteStringOffset) {
				throw new IllegalArgumentException("Failed requirement.");
			}
		}
		uh.i first = (uh.i) byteStrings.get(fromIndex);
		uh.i to = (uh.i) byteStrings.get(toIndex - 1);
		// Sorting puts a string that ends exactly at this offset first in its range. Its caller
		// index becomes the node's prefixIndex and it leaves the range, so the next string becomes
		// from. With no such string, prefixIndex is -1.
		if (byteStringOffset == first.a()) {
			int firstIndex = ((Number) indexes.get(fromIndex)).intValue();
			from = (uh.i) byteStrings.get(fromIndex + 1);
			prefixIndex = firstIndex;
			fromIndex++;
		} else {
			prefixIndex = -1;
			from = first;
		}
		int fromByte = from.d(byteStringOffset);
		byte toByte = to.d(byteStringOffset);
		// Because the range is sorted, equal bytes at this offset in the first and last strings
		// mean every string shares that byte, which leads to a scan node. Different bytes need a
		// select node.
		if (fromByte != toByte) {
			// select node: one branch per distinct byte at this offset
			int selectChoiceCount = 1;
			// Counts runs of equal bytes; sorted input makes each distinct byte exactly one run.
			// For bytes a, a, b, c the count is 3.
			for (int i = fromIndex + 1; i < toIndex; i++) {
				if (((uh.i) byteStrings.get(i - 1)).d(byteStringOffset) != ((uh.i) byteStrings.get(i)).d(byteStringOffset)) {
					selectChoiceCount++;
				}
			}
			// node.t / 4 is the number of ints already in the buffer. The child area starts after
			// this node's 2 header ints, count bytes and count entries; with 3 choices at
			// nodeOffset 0 in an empty buffer, that is 0 + 0 + 2 + 6 = 8.
			long childNodesOffset = (node.t / 4) + nodeOffset + 2 + (selectChoiceCount * 2);
			node.i0(selectChoiceCount);
			node.i0(prefixIndex);
			for (int i = fromIndex; i < toIndex; i++) {
				byte rangeByte = ((uh.i) byteStrings.get(i)).d(byteStringOffset);
				if (i == fromIndex || rangeByte != ((uh.i) byteStrings.get(i - 1)).d(byteStringOffset)) {
					// Bytes are stored masked with 255, so each slot holds 0 to 255.
					node.i0(rangeByte & 255);
				}
			}
			uh.f_2 childNodes = new uh.f_2();
			// Visits each run [fromIndex, rangeEnd) of strings sharing the byte at this offset and
			// writes one entry per run, in the same order as the bytes above.
			while (fromIndex < toIndex) {
				byte rangeByte = ((uh.i) byteStrings.get(fromIndex)).d(byteStringOffset);
				int rangeStart = fromIndex + 1;
				int scan = rangeStart;
				while (true) {
					if (scan >= toIndex) {
						rangeEnd = toIndex;
						break;
					} else if (rangeByte == ((uh.i) byteStrings.get(scan)).d(byteStringOffset)) {
						scan++;
					} else {
						rangeEnd = scan;
						break;
					}
				}
				// A run needs a child node unless it is a single string ending right after this
				// byte; that case stores the caller index directly. For example, run ["b"] at
				// offset 0 stores its index, while run ["ba", "bb"] recurses at offset 1.
				if (rangeStart != rangeEnd || byteStringOffset + 1 != ((uh.i) byteStrings.get(fromIndex)).a()) {
					// The child's absolute position is the child buffer's current int count plus
					// childNodesOffset. It is negated so that it differs from the non-negative
					// caller indexes held in the same kind of slot.
					node.i0((int) ((childNodes.t / 4) + childNodesOffset) * (-1));
					buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, fromIndex, rangeEnd, indexes);
				} else {
					node.i0(((Number) indexes.get(fromIndex)).intValue());
				}
				fromIndex = rangeEnd;
			}
			// Appending all children after the entries is what makes the positions computed from
			// childNodesOffset land on the right ints.
			node.U(childNodes);
			return;
		}
		// scan node: the bytes shared by every string in the range
		int limit = Math.min(from.a(), to.a());
		// Counts bytes common to the first and last strings from this offset on; sorted order
		// means every string between them shares those bytes too. The count is at least 1, because
		// the bytes at byteStringOffset were equal.
		int scanByteCount = 0;
		for (int i = byteStringOffset; i < limit && from.d(i) == to.d(i); i++) {
			scanByteCount++;
		}
		// A scan node takes 2 header ints, scanByteCount bytes and one entry. For a lone
		// three-byte string at offset 0 the node is [-3, -1, its three bytes, its index].
		long childNodesOffset = (node.t / 4) + nodeOffset + 2 + scanByteCount + 1;
		// The count is stored negated, which separates scan nodes from select nodes, whose
		// positive count is at least 2.
		node.i0(-scanByteCount);
		node.i0(prefixIndex);
		int scanEnd = scanByteCount + byteStringOffset;
		while (byteStringOffset < scanEnd) {
			node.i0(from.d(byteStringOffset) & 255);
			byteStringOffset++;
		}
		// A single remaining string must end exactly where the shared bytes end, otherwise
		// IllegalStateException is thrown. Its caller index then becomes the scan node's entry.
		if (fromIndex + 1 == toIndex) {
			if (!(scanEnd == ((uh.i) byteStrings.get(fromIndex)).a())) {
				throw new IllegalStateException("Check failed.");
			}
			node.i0(((Number) indexes.get(fromIndex)).intValue());
			return;
		}
		// Several strings remain after the shared bytes, so the single entry points to one child
		// node built from scanEnd onward.
		uh.f_2 childNodes = new uh.f_2();
		node.i0((int) ((childNodes.t / 4) + childNodesOffset) * (-1));
		buildTrie(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
		node.U(childNodes);
	}

	/**
	 * Emits one layout node whose measure policy is a ScaledMeasurePolicy built from size, with
	 * content as its children. The call is skipped when the changed flags mark every argument
	 * unchanged (0x93 bits equal 146) and the composer allows skipping.
	 */
	public static final void ScaledLayout(f1.p_2 modifier, float size, b1.e_2 content, t0.n_2 composer, int changed) {
		composer.T(1192217982);
		if ((changed & 0x93) == 146 && composer.x()) {
			composer.N();
		} else {
			composer.S(-1343864102);
			// The policy lives in the composer's slot table and is built only when the slot still
			// holds the empty sentinel t0.k_2.a, which happens on first composition.
			Object cachedPolicy = composer.H();
			if (cachedPolicy == t0.k_2.a) {
				cachedPolicy = new ScaledMeasurePolicy(size);
				composer.c0(cachedPolicy);
			}
			b2.j0_2 measurePolicy = (b2.j0_2) cachedPolicy;
			composer.p(false);
			int compositeKeyHash = composer.P;
			g1_2 localMap = composer.m();
			f1.p_2 materializedModifier = f1.a_2.c(modifier, composer);
			d2.i.i.getClass();
			d2.z_2 nodeConstructor = d2.h_2.b;
			// V starts the node group. While the composer is inserting (O), l creates the node;
			// otherwise f0 reuses the existing one. The policy, locals and modifier are then
			// written onto it.
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			t0.b_2.s(d2.h_2.e, measurePolicy, composer);
			t0.b_2.s(d2.h_2.d, localMap, composer);
			g_2 setCompositeKeyHash = d2.h_2.f;
			// The composite key hash is written only on insert or when it differs from the stored
			// value.
			if (composer.O || !k_2.a(composer.H(), compositeKeyHash)) {
				h3.d.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
			}
			t0.b_2.s(d2.h_2.c, materializedModifier, composer);
			content.j(composer, 6);
			composer.p(true);
		}
		// r closes the restart group opened by T. The lambda stored in scope.d lets the runtime
		// recompose this function alone with the same arguments.
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new qg.d(modifier, size, content, changed);
		}
	}

	public abstract void onFontRetrievalFailed(int reason);

	public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

	/**
	 * Sorts a copy of the options, maps each sorted position back to its caller index, rejects the
	 * empty string and duplicates, and prunes shadowed options. It then flattens the trie from
	 * buildTrie into an int array. The returned n_2 keeps a copy of the caller's array in its
	 * original order, so the trie's leaf values are positions in that array.
	 */
	public static uh.n_2 buildOptions(uh.i... byteStrings) {
		int length = byteStrings.length;
		int trieIndex = 0;
		// No options yield the trie [0, -1], a select node with zero choices and no prefix index.
		if (length == 0) {
			return new uh.n_2(new uh.i[0], new int[]{0, -1});
		}
		ArrayList sortedList = nb.k_2.G0(byteStrings);
		if (sortedList.size() > 1) {
			Collections.sort(sortedList);
		}
		ArrayList defaultIndexList = new ArrayList(byteStrings.length);
		for (uh.i ignored : byteStrings) {
			defaultIndexList.add(Integer.valueOf(-1));
		}
		// indexes starts with -1 in every slot, one slot per sorted position.
		Integer[] defaultIndexes = (Integer[]) defaultIndexList.toArray(new Integer[0]);
		ArrayList indexes = o_2.T(Arrays.copyOf(defaultIndexes, defaultIndexes.length));
		int callerIndex = 0;
		// o_2.P finds each caller string's position in the sorted list, and the caller index is
		// recorded at that position. For example, input ["b", "a"] sorts to ["a", "b"] with
		// indexes [1, 0].
		for (uh.i byteString : byteStrings) {
			indexes.set(o_2.P(sortedList, byteString), Integer.valueOf(callerIndex));
			callerIndex++;
		}
		// Sorting places an empty string first, so checking position 0 is enough.
		if (((uh.i) sortedList.get(0)).a() <= 0) {
			throw new IllegalArgumentException("the empty byte string is not a supported option");
		}
		// drop options that can never be selected because an earlier option is their prefix
		int prefixPosition = 0;
		// Sorted order places every string that starts with prefix directly after it, so the inner
		// scan stops at the first string that does not.
		while (prefixPosition < sortedList.size()) {
			uh.i prefix = (uh.i) sortedList.get(prefixPosition);
			int nextPosition = prefixPosition + 1;
			int position = nextPosition;
			while (position < sortedList.size()) {
				uh.i candidate = (uh.i) sortedList.get(position);
				candidate.getClass();
				k_2.e(prefix, "prefix");
				if (!candidate.f(prefix, prefix.a())) {
					break;
				} else if (candidate.a() == prefix.a()) {
					throw new IllegalArgumentException(("duplicate option: " + candidate).toString());
				} else if (((Number) indexes.get(position)).intValue() > ((Number) indexes.get(prefixPosition)).intValue()) {
					sortedList.remove(position);
					indexes.remove(position);
				} else {
					position++;
				}
			}
			prefixPosition = nextPosition;
		}
		uh.f_2 trieBuffer = new uh.f_2();
		buildTrie(0L, trieBuffer, 0, sortedList, 0, sortedList.size(), indexes);
		// The buffer holds 4 bytes per int, so t / 4 sizes the array; readInt then drains it until
		// k() returns true.
		int[] trie = new int[(int) (trieBuffer.t / 4)];
		while (!trieBuffer.k()) {
			trie[trieIndex] = trieBuffer.readInt();
			trieIndex++;
		}
		uh.i[] byteStringsCopy = (uh.i[]) Arrays.copyOf(byteStrings, byteStrings.length);
		k_2.d(byteStringsCopy, "copyOf(this, size)");
		return new uh.n_2(byteStringsCopy, trie);
	}

	/**
	 * Returns type itself when it has no annotations and none are added. Otherwise it rebuilds the
	 * unwrapped D0() form with annotations from ge.c_2.r over U() and newAnnotations.
	 */
	public static final v_2 addAnnotations(v_2 type, rc.h_2 newAnnotations) {
		return type.getAnnotations().isEmpty() && newAnnotations.isEmpty() ? type : type.D0().L0(ge.c_2.r(type.U(), newAnnotations));
	}

	/**
	 * Looks up the column by exact name and, if absent, by the name wrapped in backticks, so "id"
	 * falls back to "`id`". The result is -1 when neither matches.
	 */
	public static final int findColumnIndex(p5.c_2 statement, String name) {
		k_2.e(statement, "<this>");
		int index = getColumnIndexByName(statement, name);
		return index >= 0 ? index : getColumnIndexByName(statement, "`" + name + "`");
	}

	/**
	 * Replaces the type arguments of each bound with one e0_2 projection per type parameter of its
	 * constructor. A flexible p_2 type handles its lower bound t and upper bound u separately and
	 * recombines them with ge.c_2.e. A simple z_2 type is handled once, and any other kind throws
	 * e6_2. Bounds whose constructor has no parameters or no classifier are left as they are, and
	 * the result goes through ge.c_2.h with the unwrapped original.
	 */
	public static final x0_2 expandAbbreviation(v_2 type) {
		k_2.e(type, "<this>");
		x0_2 unwrapped = type.D0();
		x0_2 result;
		if (unwrapped instanceof p_2) {
			p_2 flexibleType = (p_2) unwrapped;
			z_2 lowerBound = flexibleType.t;
			if (!lowerBound.b0().r().isEmpty() && lowerBound.b0().p() != null) {
				Iterable parameters = lowerBound.b0().r();
				k_2.d(parameters, "getParameters(...)");
				// nb.p_2.X only sizes the list; one projection is added per parameter.
				ArrayList projections = new ArrayList(nb.p_2.X(parameters, 10));
				for (q0_2 parameter : (Iterable<q0_2>) parameters) {
					projections.add(new e0_2(parameter));
				}
				lowerBound = ge.c_2.q(lowerBound, projections, null, 2);
			}
			z_2 upperBound = flexibleType.u;
			if (!upperBound.b0().r().isEmpty() && upperBound.b0().p() != null) {
				Iterable parameters = upperBound.b0().r();
				k_2.d(parameters, "getParameters(...)");
				ArrayList projections = new ArrayList(nb.p_2.X(parameters, 10));
				for (q0_2 parameter : (Iterable<q0_2>) parameters) {
					projections.add(new e0_2(parameter));
				}
				upperBound = ge.c_2.q(upperBound, projections, null, 2);
			}
			result = ge.c_2.e(lowerBound, upperBound);
		} else {
			if (!(unwrapped instanceof z_2)) {
				throw new e6_2(0);
			}
			z_2 simpleType = (z_2) unwrapped;
			result = simpleType;
			if (!result.b0().r().isEmpty() && result.b0().p() != null) {
				Iterable parameters = result.b0().r();
				k_2.d(parameters, "getParameters(...)");
				ArrayList projections = new ArrayList(nb.p_2.X(parameters, 10));
				for (q0_2 parameter : (Iterable<q0_2>) parameters) {
					projections.add(new e0_2(parameter));
				}
				result = ge.c_2.q(simpleType, projections, null, 2);
			}
		}
		return ge.c_2.h(result, unwrapped);
	}

	/**
	 * Case-sensitive linear scan. With duplicate names the first column wins, and -1 means no
	 * column matched.
	 */
	public static final int getColumnIndexByName(p5.c_2 statement, String name) {
		k_2.e(statement, "<this>");
		k_2.e(name, "name");
		int columnCount = statement.getColumnCount();
		for (int index = 0; index < columnCount; index++) {
			if (name.equals(statement.getColumnName(index))) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Creates a continuation for running block. A block that is an sb.a_2 builds it itself through
	 * m. Otherwise rb.b_2 is used when the completion's context is qb.i.s, and rb.c_2, which also
	 * keeps the context, is used for any other context.
	 */
	public static c_2 getOperation(ac.n_2 block, c_2 receiver, c_2 completion) {
		k_2.e(block, "<this>");
		if (block instanceof sb.a_2) {
			return ((sb.a_2) block).m(receiver, completion);
		}
		qb.h_2 contextElement = completion.h();
		if (contextElement == qb.i.s) {
			return new rb.b_2(block, completion, receiver);
		}
		return new rb.c_2(completion, contextElement, block, receiver);
	}

	public static final nc.i getBuiltIns3(v_2 type) {
		k_2.e(type, "<this>");
		nc.i builtIns = type.b0().n();
		k_2.d(builtIns, "getBuiltIns(...)");
		return builtIns;
	}

	/**
	 * Resolves the column through findColumnIndex, so the backtick fallback applies. On failure it
	 * throws IllegalArgumentException naming the requested column and listing every column name in
	 * index order, joined by n_2.r0 with its defaults.
	 */
	public static final int getColumnIndexOrThrow(p5.c_2 stmt, String name) {
		k_2.e(stmt, "stmt");
		int columnIndex = findColumnIndex(stmt, name);
		if (columnIndex >= 0) {
			return columnIndex;
		}
		int columnCount = stmt.getColumnCount();
		ArrayList columnNames = new ArrayList(columnCount);
		for (int index = 0; index < columnCount; index++) {
			columnNames.add(stmt.getColumnName(index));
		}
		String availableColumns = n_2.r0(columnNames, null, null, null, null, 63);
		throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + availableColumns + "]");
	}

	/**
	 * Returns null when message.k reports the extension absent, instead of calling j.
	 */
	public static final Object getExtensionOrNull(qd.k_2 message, qd.m_2 extension) {
		k_2.e(message, "<this>");
		k_2.e(extension, "extension");
		return message.k(extension) ? message.j(extension) : null;
	}

	/**
	 * Returns the element at index of a repeated extension, converted through extension.a. It
	 * returns null when index is at or past the stored list size, and an absent list counts as
	 * size 0. A non-repeated extension (descriptor.u false) throws IllegalArgumentException. A
	 * negative index passes the size check and reaches List.get.
	 */
	public static final Object getRepeatedExtension(qd.k_2 message, qd.m_2 extension, int index) {
		k_2.e(message, "<this>");
		k_2.e(extension, "extension");
		message.n(extension);
		qd.h_2 extensions = message.s;
		qd.l_2 descriptor = extension.d;
		extensions.getClass();
		qd.z_2 fields = extensions.a;
		if (!descriptor.u) {
			throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
		}
		Object values = fields.get(descriptor);
		if (index < (values == null ? 0 : ((List) values).size())) {
			message.n(extension);
			if (!descriptor.u) {
				throw new IllegalArgumentException("getRepeatedField() can only be called on repeated fields.");
			}
			Object repeatedValues = fields.get(descriptor);
			if (repeatedValues == null) {
				throw new IndexOutOfBoundsException();
			}
			return extension.a(((List) repeatedValues).get(index));
		}
		return null;
	}

	/**
	 * True when some upper bound mentions the type parameter's own constructor according to
	 * isSubtypeOf, with set excluding parameters, and also matches selfConstructor when one is
	 * given. A parameter with no bounds gives false.
	 */
	public static final boolean hasSuitableUpperBound(q0_2 typeParameter, k0_2 selfConstructor, Set set) {
		k_2.e(typeParameter, "typeParameter");
		List<v_2> upperBounds = typeParameter.getUpperBounds();
		k_2.d(upperBounds, "getUpperBounds(...)");
		if (!upperBounds.isEmpty()) {
			for (v_2 upperBound : upperBounds) {
				k_2.b(upperBound);
				if (isSubtypeOf(upperBound, typeParameter.l().b0(), set) && (selfConstructor == null || k_2.a(upperBound.b0(), selfConstructor))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Despite its name, this tests whether typeConstructor occurs in type, either as type's own
	 * constructor or recursively inside an argument. An argument is skipped when c() is true or
	 * when the class's type parameter at the same index is in set. With T as typeConstructor,
	 * List<T> gives true through its first argument, while a type with another constructor and no
	 * arguments gives false.
	 */
	public static final boolean isSubtypeOf(v_2 type, k0_2 typeConstructor, Set set) {
		if (!k_2.a(type.b0(), typeConstructor)) {
			h_2 classifier = type.b0().p();
			qc.i classifierWithParameters;
			if (classifier instanceof qc.i) {
				classifierWithParameters = (qc.i) classifier;
			} else {
				classifierWithParameters = null;
			}
			List typeParameters;
			if (classifierWithParameters != null) {
				typeParameters = classifierWithParameters.t();
			} else {
				typeParameters = null;
			}
			gf.g_2 indexedArguments = n_2.Q0(type.H());
			// An indexed argument view that is an empty collection returns false at once.
			// Otherwise the loop returns false when the arguments run out and true at the first
			// argument that contains typeConstructor.
			if (!((Object) indexedArguments instanceof Collection) || !((Collection) (Object) indexedArguments).isEmpty()) {
				Iterator iterator = indexedArguments.iterator();
				boolean found;
				do {
					a0_2 indexingIterator = (a0_2) iterator;
					if (!indexingIterator.t.hasNext()) {
						return false;
					}
					nb.z_2 indexedValue = (nb.z_2) indexingIterator.next();
					int index = indexedValue.a;
					ge.n0 argument = (ge.n0) indexedValue.b;
					q0_2 parameter;
					if (typeParameters != null) {
						parameter = (q0_2) n_2.o0(index, typeParameters);
					} else {
						parameter = null;
					}
					if (parameter != null && set != null && set.contains(parameter) || argument.c()) {
						found = false;
					} else {
						v_2 argumentType = argument.b();
						k_2.d(argumentType, "getType(...)");
						found = isSubtypeOf(argumentType, typeConstructor, set);
					}
				} while (!found);
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Mask bit 2 means the caller omitted selfConstructor, so null is passed for it; set is always
	 * null here.
	 */
	public static boolean hasSuitableUpperBound$default(q0_2 typeParameter, k0_2 selfConstructor, int mask) {
		return hasSuitableUpperBound(typeParameter, (mask & 2) != 0 ? null : selfConstructor, null);
	}

	/**
	 * Checks charAt(index) against 'A' up to '[', the character after 'Z', so only ASCII capitals
	 * count. An index outside the string throws from charAt.
	 */
	public static final boolean isUpperAsciiAt(int index, String str) {
		char ch = str.charAt(index);
		return 'A' <= ch && ch < '[';
	}

	public static final x0_2 makeNullable2(v_2 type) {
		k_2.e(type, "<this>");
		x0_2 nullableType = v0_2.g(type, true);
		k_2.d(nullableType, "makeNullable(...)");
		return nullableType;
	}

	public static final e0_2 wrapAsTypeProjection(v_2 type) {
		k_2.e(type, "<this>");
		return new e0_2(type);
	}

	/**
	 * Wraps completion in rb.d for the qb.i.s context, or in rb.e_2 carrying any other context. It
	 * then calls block directly on the current thread with receiver and that wrapper and returns
	 * what the block returns. bc.b0_2.d is applied to 2 and block before the cast.
	 */
	public static Object invokeWithContext(ac.n_2 block, Object receiver, c_2 completion) {
		k_2.e(block, "<this>");
		qb.h_2 contextElement = completion.h();
		sb.a_2 coroutineRunner = contextElement == qb.i.s ? new rb.d(completion) : new rb.e_2(completion, contextElement);
		bc.b0_2.d(2, block);
		return ((ac.n_2) block).j(receiver, coroutineRunner);
	}

	/**
	 * Removes prefix from the front of fqName. Equal names give pd.c_2.c, while a prefix whose
	 * a.c() is true, or a name that does not start with prefix followed by '.', leaves fqName
	 * unchanged. With prefix "a.b", "a.b.c" becomes "c", but "a.bc" stays as it is because the
	 * character after the prefix is 'c'.
	 */
	public static final pd.c_2 toProjectionKind(pd.c_2 fqName, pd.c_2 prefix) {
		k_2.e(fqName, "<this>");
		pd.d fqNameUnsafe = fqName.a;
		k_2.e(prefix, "prefix");
		pd.d prefixUnsafe = prefix.a;
		if (!fqName.equals(prefix) && !prefixUnsafe.c()) {
			String name = fqNameUnsafe.a;
			String prefixName = prefixUnsafe.a;
			if (!se.s_2.V(name, prefixName) || name.charAt(prefixName.length()) != '.') {
				return fqName;
			}
		}
		if (!prefixUnsafe.c()) {
			if (fqName.equals(prefix)) {
				return pd.c_2.c;
			}
			// The + 1 skips the '.' between the prefix and the tail.
			String tail = fqNameUnsafe.a.substring(prefixUnsafe.a.length() + 1);
			k_2.d(tail, "substring(...)");
			fqName = new pd.c_2(tail);
		}
		return fqName;
	}

	/**
	 * Lowers only 'A' through 'Z' ('[' follows 'Z') and copies every other character unchanged,
	 * including non-ASCII letters, so "ABC-É" becomes "abc-É".
	 */
	public static final String toLowerAsciiString(String str) {
		k_2.e(str, "<this>");
		StringBuilder builder = new StringBuilder(str.length());
		int length = str.length();
		for (int index = 0; index < length; index++) {
			char ch = str.charAt(index);
			if ('A' <= ch && ch < '[') {
				ch = Character.toLowerCase(ch);
			}
			builder.append(ch);
		}
		String result = builder.toString();
		k_2.d(result, "toString(...)");
		return result;
	}

	/**
	 * Uppercases the first character only when it is 'a' through 'z' ('{' follows 'z'). Empty text
	 * and text starting with anything else return unchanged, so "abc" becomes "Abc" while "1abc"
	 * stays.
	 */
	public static final String capitalizeAsciiOnly(String text) {
		k_2.e(text, "<this>");
		if (text.length() == 0) {
			return text;
		}
		char first = text.charAt(0);
		if ('a' <= first && first < '{') {
			int length = text.length();
			text = new StringBuilder(length).append(Character.toUpperCase(first)).append(text, 1, text.length()).toString();
		}
		return text;
	}

	/**
	 * Maps by ordinal: 0 to INV, 1 to IN and 2 to OUT. Any other ordinal throws e6_2.
	 */
	public static final je.i convertVariance(y0_2 variance) {
		int ordinal = variance.ordinal();
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					throw new e6_2(0);
				}
				return je.i.OUT;
			}
			return je.i.IN;
		}
		return je.i.INV;
	}

	/**
	 * When typeParameter.g0() equals variance the projection becomes INVARIANT; otherwise variance
	 * is kept. A null typeParameter compares null with variance, so a non-null variance is kept.
	 */
	public static final e0_2 createProjection(v_2 type, y0_2 variance, q0_2 typeParameter) {
		k_2.e(type, "type");
		return new e0_2(type, (typeParameter != null ? typeParameter.g0() : null) == variance ? y0_2.INVARIANT : variance);
	}

	/**
	 * Adds to collected, in discovery order, the type parameters reachable from type. A
	 * type-parameter type is collected unless its constructor is baseType's, in which case its
	 * upper bounds are searched instead. For other types each argument is searched unless c() is
	 * true, its parameter is in visited, its classifier is already collected, or its constructor
	 * equals baseType's.
	 */
	public static final void extractTypeParametersFromUpperBounds(v_2 type, z_2 baseType, LinkedHashSet collected, Set visited) {
		h_2 classifier = type.b0().p();
		if (classifier instanceof q0_2) {
			if (!k_2.a(type.b0(), baseType.b0())) {
				collected.add(classifier);
				return;
			}
			for (v_2 upperBound : (List<v_2>) ((q0_2) classifier).getUpperBounds()) {
				k_2.b(upperBound);
				extractTypeParametersFromUpperBounds(upperBound, baseType, collected, visited);
			}
		} else {
			h_2 declaration = type.b0().p();
			qc.i classifierWithParameters;
			if (declaration instanceof qc.i) {
				classifierWithParameters = (qc.i) declaration;
			} else {
				classifierWithParameters = null;
			}
			List typeParameters;
			if (classifierWithParameters != null) {
				typeParameters = classifierWithParameters.t();
			} else {
				typeParameters = null;
			}
			Iterator iterator = type.H().iterator();
			int index = 0;
			while (iterator.hasNext()) {
				int nextIndex = index + 1;
				ge.n0 argument = (ge.n0) iterator.next();
				q0_2 parameter;
				if (typeParameters != null) {
					parameter = (q0_2) n_2.o0(index, typeParameters);
				} else {
					parameter = null;
				}
				if ((parameter == null || visited == null || !visited.contains(parameter)) && !argument.c()
						&& !n_2.f0(collected, argument.b().b0().p()) && !k_2.a(argument.b().b0(), baseType.b0())) {
					v_2 argumentType = argument.b();
					k_2.d(argumentType, "getType(...)");
					extractTypeParametersFromUpperBounds(argumentType, baseType, collected, visited);
				}
				index = nextIndex;
			}
		}
	}

	/**
	 * Returns field t of the finder's g result cast to vc.b_2, or null when g returns null.
	 */
	public static final vc.b_2 findKotlinClass(f1_2 finder, pd.b_2 classId, od.f_2 jvmMetadataVersion) {
		k_2.e(finder, "<this>");
		k_2.e(classId, "classId");
		k_2.e(jvmMetadataVersion, "jvmMetadataVersion");
		a4.m_2 result = finder.g(classId, jvmMetadataVersion);
		if (result != null) {
			return (vc.b_2) result.t;
		}
		return null;
	}

	/**
	 * Remembers a Boolean state starting at false, starts the u.a_2 effect with the interaction
	 * source and that state keyed on interactionSource, and returns the state. The effect is
	 * rebuilt when (changed & 6) == 4, or when (changed & 0xe) ^ 6 exceeds 4 and composer.g
	 * reports a change. So changed = 4 forces a rebuild, changed = 2 keeps an existing effect, and
	 * changed = 0 lets the composer decide.
	 */
	public static final t0.u0_2 collectInteractionAsState(y.i interactionSource, t0.n_2 composer, int changed) {
		Object cachedState = composer.H();
		t0.q0_2 empty = t0.k_2.a;
		if (cachedState == empty) {
			cachedState = t0.b_2.o(Boolean.FALSE);
			composer.c0(cachedState);
		}
		t0.u0_2 state = (t0.u0_2) cachedState;
		int invalid = (changed & 0xe ^ 6) > 4 && composer.g(interactionSource) || (changed & 6) == 4 ? 1 : 0;
		Object cachedEffect = composer.H();
		if (invalid != 0 || cachedEffect == empty) {
			cachedEffect = new u.a_2(interactionSource, state, null, 8);
			composer.c0(cachedEffect);
		}
		t0.b_2.d((ac.n_2) cachedEffect, interactionSource, composer);
		return state;
	}

	/**
	 * Adds change bits for modifier (4 changed, 2 same) and onDraw (32 changed, 16 same) to
	 * changed. K runs the body unless both read as same (dirty & 0x13 == 18) and skipping is
	 * allowed. The body emits a0.c_2.a with a draw modifier built from modifier and onDraw.
	 */
	public static final void Canvas(f1.p_2 modifier, ac.k_2 onDraw, t0.n_2 composer, int changed) {
		composer.T(-932836462);
		int dirty = (composer.g(modifier) ? 4 : 2) | changed | (composer.i(onDraw) ? 32 : 16);
		if (composer.K(dirty & 1, (dirty & 0x13) != 18)) {
			a0.c_2.a(androidx.compose.ui.draw.a_2.a(modifier, onDraw), composer);
		} else {
			composer.N();
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new b2.e0_2(changed, 13, modifier, onDraw);
		}
	}

	/**
	 * Composes r1_2.b for state, styled with the colors from PickerColors.datePickerColors. It
	 * skips only when state reads as unchanged and the composer allows skipping.
	 */
	public static final void CalendarDatePicker(s1_2 state, f1.p_2 modifier, t0.n_2 composer, int changed) {
		composer.T(607647060);
		int dirty = (composer.g(state) ? 4 : 2) | changed | 0x30;
		f1.p_2 actualModifier;
		if ((dirty & 0x13) == 18 && composer.x()) {
			composer.N();
			actualModifier = modifier;
		} else {
			q0.k0_2 colors = PickerColors.datePickerColors(m1.n_2.g, composer, 8190);
			actualModifier = f1.m_2.a;
			r1_2.b(state, actualModifier, null, null, null, false, colors, composer, dirty & 0xe | 0xc30, 52);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new ng.j(changed, 1, state, actualModifier);
		}
	}

	/**
	 * Lays out a row holding the dismiss button (v2_2.f with app.layout.d.c), an 8-unit spacer,
	 * and then the confirm button (v2_2.b with app.layout.d.d). A parameter's change bits are read
	 * from the composer only when the caller left that parameter's slot at 0.
	 */
	public static final void DialogButtonsRow(ac.a_2 onConfirm, ac.a_2 onDismissRequest, f1.p_2 modifier, t0.n_2 composer, int changed) {
		composer.T(1614651948);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.i(onConfirm) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.i(onDismissRequest) ? 32 : 16;
		}
		// 0x93 selects bit 0 plus one bit per slot, and 146 = 2 + 16 + 128 is every slot reading
		// unchanged with no forced recomposition.
		int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.g(modifier) ? 256 : 128) : dirty;
		if ((fullDirty & 0x93) == 146 && composer.x()) {
			composer.N();
		} else {
			u0_2 rowPolicy = s0_2.a(a0.j.b, f1.c_2.B, composer, 6);
			int compositeKeyHash = composer.P;
			g1_2 localMap = composer.m();
			f1.p_2 materializedModifier = f1.a_2.c(modifier, composer);
			d2.i.i.getClass();
			d2.z_2 nodeConstructor = d2.h_2.b;
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			t0.b_2.s(d2.h_2.e, rowPolicy, composer);
			t0.b_2.s(d2.h_2.d, localMap, composer);
			g_2 setCompositeKeyHash = d2.h_2.f;
			if (composer.O || !k_2.a(composer.H(), compositeKeyHash)) {
				h3.d.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
			}
			t0.b_2.s(d2.h_2.c, materializedModifier, composer);
			// fullDirty >> 3 & 0xe moves onDismissRequest's flags from slot 1 to slot 0, the
			// button's first argument. onConfirm below already sits in slot 0.
			v2_2.f(onDismissRequest, null, false, null, null, null, app.layout.d.c, composer, fullDirty >> 3 & 0xe | 0x30000000, 510);
			a0.c_2.a(androidx.compose.foundation.layout.c_2.n(f1.m_2.a, 8), composer);
			v2_2.b(onConfirm, null, false, null, null, null, null, app.layout.d.d, composer, fullDirty & 0xe | 0x30000000, 510);
			composer.p(true);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new rg.d(onConfirm, onDismissRequest, modifier, changed);
		}
	}

	/**
	 * Portrait arrangement: a full-size centered column holds a weighted box (weight 1, fill)
	 * containing DateTimePicker with its default modifier. It is followed by an 8-unit spacer and
	 * DialogButtonsRow with padding values (0, 0, 8, 8).
	 */
	public static final void PortraitDateTimeContent(LocalDateTime value, ac.k_2 onValueChange, ac.a_2 onConfirm, ac.a_2 onDismissRequest,
			t0.n_2 composer, int changed) {
		k_2.e(value, "value");
		k_2.e(onValueChange, "onValueChange");
		k_2.e(onConfirm, "onConfirm");
		k_2.e(onDismissRequest, "onDismissRequest");
		composer.T(2080483615);
		// onValueChange's slot is not compared here, so only the caller's flags count for it. 1170
		// = 2 + 16 + 128 + 1024 means all four slots read unchanged.
		int dirty = changed | (composer.i(value) ? 4 : 2) | (composer.i(onConfirm) ? 256 : 128) | (composer.i(onDismissRequest) ? 2048 : 1024);
		if ((dirty & 0x493) == 1170 && composer.x()) {
			composer.N();
		} else {
			FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
			f1.f_2 centerHorizontally = f1.c_2.F;
			u_2 columnPolicy = a0.s_2.a(a0.j.c, centerHorizontally, composer, 48);
			int columnHash = composer.P;
			g1_2 columnLocals = composer.m();
			f1.p_2 columnModifier = f1.a_2.c(fillMaxSize, composer);
			d2.i.i.getClass();
			d2.z_2 nodeConstructor = d2.h_2.b;
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			g_2 setMeasurePolicy = d2.h_2.e;
			t0.b_2.s(setMeasurePolicy, columnPolicy, composer);
			g_2 setLocalMap = d2.h_2.d;
			t0.b_2.s(setLocalMap, columnLocals, composer);
			g_2 setCompositeKeyHash = d2.h_2.f;
			if (composer.O || !k_2.a(composer.H(), columnHash)) {
				h3.d.s(columnHash, composer, columnHash, setCompositeKeyHash);
			}
			g_2 setModifier = d2.h_2.c;
			t0.b_2.s(setModifier, columnModifier, composer);
			if (!(1.0F > 0.0)) {
				b0.a_2.a("invalid weight; must be greater than zero");
			}
			f1.p_2 weightedModifier = androidx.compose.foundation.layout.c_2.b(new LayoutWeightElement(1.0F, true), 1.0F);
			b2.j0_2 boxPolicy = a0.o_2.d(f1.c_2.w, false);
			int boxHash = composer.P;
			g1_2 boxLocals = composer.m();
			f1.p_2 boxModifier = f1.a_2.c(weightedModifier, composer);
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			t0.b_2.s(setMeasurePolicy, boxPolicy, composer);
			t0.b_2.s(setLocalMap, boxLocals, composer);
			if (composer.O || !k_2.a(composer.H(), boxHash)) {
				h3.d.s(boxHash, composer, boxHash, setCompositeKeyHash);
			}
			t0.b_2.s(setModifier, boxModifier, composer);
			// dirty & 0x7e passes the flags of value and onValueChange (slots 0 and 1). defaults 4
			// tells DateTimePicker that the modifier was omitted.
			DateTimePicker(value, onValueChange, null, composer, dirty & 0x7e, 4);
			composer.p(true);
			float spacing = 8;
			f1.m_2 companion = f1.m_2.a;
			a0.c_2.a(androidx.compose.foundation.layout.c_2.c(companion, spacing), composer);
			// dirty >> 6 & 0x7e shifts onConfirm and onDismissRequest from slots 2 and 3 into
			// DialogButtonsRow's slots 0 and 1.
			DialogButtonsRow(onConfirm, onDismissRequest,
					androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.b(companion, 1.0F), 0.0F,
					0.0F, spacing, spacing, 3), composer, dirty >> 6 & 0x7e);
			// Closes the column; the box was already closed right after DateTimePicker.
			composer.p(true);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new app.layout.k_2(value, onValueChange, onConfirm, onDismissRequest, changed, 1);
		}
	}

	/**
	 * Landscape arrangement: a row spaced by 16 holds DateTimePicker weighted 1, then a centered
	 * column with the confirm button (app.layout.d.a), an 8-unit spacer and the dismiss button
	 * (app.layout.d.b). Unlike the portrait arrangement, the confirm button comes first here.
	 */
	public static final void LandscapeDateTimeContent(LocalDateTime time, ac.k_2 onValueChange, ac.a_2 onConfirm, ac.a_2 onDismissRequest,
			t0.n_2 composer, int changed) {
		composer.T(-2005505041);
		int dirty = changed | (composer.i(time) ? 4 : 2) | (composer.i(onConfirm) ? 256 : 128) | (composer.i(onDismissRequest) ? 2048 : 1024);
		if ((dirty & 0x493) == 1170 && composer.x()) {
			composer.N();
		} else {
			a0.b_2 horizontalStart = a0.j.a;
			u0_2 rowPolicy = s0_2.a(new a0.g_2(16), f1.c_2.C, composer, 54);
			int rowHash = composer.P;
			g1_2 rowLocals = composer.m();
			f1.m_2 companion = f1.m_2.a;
			f1.p_2 rowModifier = f1.a_2.c(companion, composer);
			d2.i.i.getClass();
			d2.z_2 nodeConstructor = d2.h_2.b;
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			g_2 setMeasurePolicy = d2.h_2.e;
			t0.b_2.s(setMeasurePolicy, rowPolicy, composer);
			g_2 setLocalMap = d2.h_2.d;
			t0.b_2.s(setLocalMap, rowLocals, composer);
			g_2 setCompositeKeyHash = d2.h_2.f;
			if (composer.O || !k_2.a(composer.H(), rowHash)) {
				h3.d.s(rowHash, composer, rowHash, setCompositeKeyHash);
			}
			g_2 setModifier = d2.h_2.c;
			t0.b_2.s(setModifier, rowModifier, composer);
			if (!(1.0F > 0.0)) {
				b0.a_2.a("invalid weight; must be greater than zero");
			}
			DateTimePicker(time, onValueChange, new LayoutWeightElement(1.0F, true), composer, dirty & 0x7e, 0);
			f1.f_2 centerHorizontally = f1.c_2.F;
			u_2 columnPolicy = a0.s_2.a(a0.j.c, centerHorizontally, composer, 48);
			int columnHash = composer.P;
			g1_2 columnLocals = composer.m();
			f1.p_2 columnModifier = f1.a_2.c(companion, composer);
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			t0.b_2.s(setMeasurePolicy, columnPolicy, composer);
			t0.b_2.s(setLocalMap, columnLocals, composer);
			if (composer.O || !k_2.a(composer.H(), columnHash)) {
				h3.d.s(columnHash, composer, columnHash, setCompositeKeyHash);
			}
			t0.b_2.s(setModifier, columnModifier, composer);
			// dirty >> 6 & 0xe moves onConfirm from slot 2 to slot 0, and the dismiss button below
			// uses >> 9 for slot 3.
			v2_2.b(onConfirm, null, false, null, null, null, null, app.layout.d.a, composer, dirty >> 6 & 0xe | 0x30000000, 510);
			a0.c_2.a(androidx.compose.foundation.layout.c_2.c(companion, 8), composer);
			v2_2.f(onDismissRequest, null, false, null, null, null, app.layout.d.b, composer, dirty >> 9 & 0xe | 0x30000000, 510);
			// The two end calls close the button column and then the row.
			composer.p(true);
			composer.p(true);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new app.layout.k_2(time, onValueChange, onConfirm, onDismissRequest, changed, 2);
		}
	}

	/**
	 * Shows TimePicker for the time part of time, with a remembered kg.j callback built from
	 * onValueChange and time. minTime is passed through unchanged.
	 */
	public static final void TimeSelector(LocalDateTime time, ac.k_2 onValueChange, LocalTime minTime, t0.n_2 composer, int changed) {
		composer.T(-969765296);
		int dirty = (composer.i(time) ? 4 : 2) | changed | (composer.i(onValueChange) ? 32 : 16) | (composer.i(minTime) ? 256 : 128);
		if ((dirty & 0x93) == 146 && composer.x()) {
			composer.N();
		} else {
			LocalTime localTime = time.toLocalTime();
			k_2.d(localTime, "toLocalTime(...)");
			composer.S(-1363156736);
			// The non-short-circuit | makes composer.i(time) run on every pass, so the composer
			// sees the same calls in the same order. The callback is rebuilt when onValueChange's
			// slot equals 32 (changed) or time changed.
			boolean invalid = (dirty & 0x70) == 32 | composer.i(time);
			Object cachedCallback = composer.H();
			if (invalid || cachedCallback == t0.k_2.a) {
				cachedCallback = new kg.j(13, onValueChange, time);
				composer.c0(cachedCallback);
			}
			ac.k_2 onTimeChange = (ac.k_2) cachedCallback;
			composer.p(false);
			// dirty << 6 & 0xe000 moves minTime's flags from slot 2 to slot 4, which is
			// TimePicker's fifth argument.
			TimePickerKt.TimePicker(localTime, onTimeChange, null, 0, minTime, composer, dirty << 6 & 0xe000);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new qg.f_2(time, onValueChange, minTime, changed, 2);
		}
	}

	/**
	 * Owns a date picker state seeded from value read as a UTC instant, and derives three
	 * remembered values from the chosen date: selectedDate, the f0.e_2 effect (given value, that
	 * date, today, now and onValueChange), and minTime. It then lays out a box containing either
	 * one ScaledLayout of size 400 in portrait, or a row of two ScaledLayouts of sizes 340 and
	 * 300.
	 */
	public static final void DateTimePicker(LocalDateTime value, ac.k_2 onValueChange, f1.p_2 modifier, t0.n_2 composer, int changed, int defaults) {
		k_2.e(value, "value");
		k_2.e(onValueChange, "onValueChange");
		composer.T(609349645);
		int dirty = changed | (composer.i(value) ? 4 : 2);
		if ((changed & 0x30) == 0) {
			dirty |= composer.i(onValueChange) ? 32 : 16;
		}
		// defaults bit 4 means the caller omitted modifier. Its slot is then set to 0x180 without
		// asking the composer, and f1.m_2.a replaces it inside the body.
		int modifierDefault = defaults & 4;
		int fullDirty;
		f1.p_2 actualModifier;
		if (modifierDefault != 0) {
			fullDirty = dirty | 0x180;
			actualModifier = modifier;
		} else {
			actualModifier = modifier;
			fullDirty = dirty | (composer.g(modifier) ? 256 : 128);
		}
		if ((fullDirty & 0x93) == 146 && composer.x()) {
			composer.N();
		} else {
			f1.m_2 companion = f1.m_2.a;
			if (modifierDefault != 0) {
				actualModifier = companion;
			}
			LocalDate today = LocalDate.now();
			LocalDateTime now = LocalDateTime.now();
			// value carries no zone, so it is read as UTC here, and selected millis are turned
			// back into a date in UTC below, which keeps the round trip on the same calendar day.
			Long initialMillis = value.toInstant(ZoneOffset.UTC).toEpochMilli();
			PastDateValidator selectableDates = PastDateValidator.INSTANCE;
			s1_2 datePickerState = r1_2.o(initialMillis, composer, 24576);
			Long selectedMillis = datePickerState.b();
			composer.S(879177287);
			boolean selectionChanged = composer.g(selectedMillis);
			Object cachedDate = composer.H();
			t0.q0_2 empty = t0.k_2.a;
			// selectedDate is recomputed only when the picker's selected millis change. With no
			// selection it falls back to value's own date.
			if (selectionChanged || cachedDate == empty) {
				Number millis = datePickerState.b();
				LocalDate date;
				if (millis == null || (date = Instant.ofEpochMilli(millis.longValue()).atZone(ZoneId.of("UTC"))
						.toLocalDate()) == null) {
					date = value.toLocalDate();
				}
				cachedDate = date;
				composer.c0(cachedDate);
			}
			LocalDate selectedDate = (LocalDate) cachedDate;
			composer.p(false);
			composer.S(879185206);
			// Each comparison call runs because | does not short-circuit. The effect is rebuilt
			// when onValueChange's slot reads changed or any of the four captured values changed,
			// and t0.b_2.d keys it on selectedDate.
			boolean effectInvalid = (fullDirty & 0x70) == 32 | (composer.i(value) | composer.i(selectedDate) | composer.i(today) | composer.i(now));
			Object effect = composer.H();
			if (effectInvalid || effect == empty) {
				effect = new f0.e_2(value, selectedDate, today, now, onValueChange, null);
				composer.c0(effect);
			}
			ac.n_2 selectionEffect = (ac.n_2) effect;
			composer.p(false);
			t0.b_2.d(selectionEffect, selectedDate, composer);
			composer.S(879193937);
			boolean dateChanged = composer.g(selectedDate);
			Object cachedMinTime = composer.H();
			if (dateChanged || cachedMinTime == empty) {
				// only today's date limits the selectable time
				cachedMinTime = k_2.a(selectedDate, today) ? now.toLocalTime() : null;
				composer.c0(cachedMinTime);
			}
			LocalTime minTime = (LocalTime) cachedMinTime;
			composer.p(false);
			b2.j0_2 boxPolicy = a0.o_2.d(f1.c_2.s, false);
			int boxHash = composer.P;
			g1_2 boxLocals = composer.m();
			f1.p_2 boxModifier = f1.a_2.c(actualModifier, composer);
			d2.i.i.getClass();
			d2.z_2 nodeConstructor = d2.h_2.b;
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			g_2 setMeasurePolicy = d2.h_2.e;
			t0.b_2.s(setMeasurePolicy, boxPolicy, composer);
			g_2 setLocalMap = d2.h_2.d;
			t0.b_2.s(setLocalMap, boxLocals, composer);
			g_2 setCompositeKeyHash = d2.h_2.f;
			if (composer.O || !k_2.a(composer.H(), boxHash)) {
				h3.d.s(boxHash, composer, boxHash, setCompositeKeyHash);
			}
			g_2 setModifier = d2.h_2.c;
			t0.b_2.s(setModifier, boxModifier, composer);
			composer.S(201255789);
			// Configuration orientation 1 is portrait; every other value, including undefined,
			// takes the landscape branch.
			int portrait = ((Configuration) composer.k(e2.s0_2.a)).orientation == 1 ? 1 : 0;
			composer.p(false);
			if (portrait != 0) {
				composer.S(-1617243554);
				ScaledLayout(androidx.compose.foundation.layout.c_2.b, 400,
						b1.k_2.d(1440135401, new app.layout.l_2(datePickerState, value, onValueChange, minTime, 0), composer), composer, 438);
				composer.p(false);
			} else {
				composer.S(-1616752979);
				f1.p_2 rowModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
				a0.b_2 horizontalStart = a0.j.a;
				u0_2 rowPolicy = s0_2.a(new a0.g_2(16), f1.c_2.C, composer, 54);
				int rowHash = composer.P;
				g1_2 rowLocals = composer.m();
				f1.p_2 rowMaterialized = f1.a_2.c(rowModifier, composer);
				composer.V();
				if (composer.O) {
					composer.l(nodeConstructor);
				} else {
					composer.f0();
				}
				t0.b_2.s(setMeasurePolicy, rowPolicy, composer);
				t0.b_2.s(setLocalMap, rowLocals, composer);
				if (composer.O || !k_2.a(composer.H(), rowHash)) {
					h3.d.s(rowHash, composer, rowHash, setCompositeKeyHash);
				}
				t0.b_2.s(setModifier, rowMaterialized, composer);
				f1.p_2 dateColumnModifier = a.a_2.u0(a0.v0_2.a(), a.a_2.o0(composer));
				f1.f_2 centerHorizontally = f1.c_2.F;
				a0.d top = a0.j.c;
				u_2 dateColumnPolicy = a0.s_2.a(top, centerHorizontally, composer, 48);
				int dateColumnHash = composer.P;
				g1_2 dateColumnLocals = composer.m();
				f1.p_2 dateColumnMaterialized = f1.a_2.c(dateColumnModifier, composer);
				composer.V();
				if (composer.O) {
					composer.l(nodeConstructor);
				} else {
					composer.f0();
				}
				t0.b_2.s(setMeasurePolicy, dateColumnPolicy, composer);
				t0.b_2.s(setLocalMap, dateColumnLocals, composer);
				if (composer.O || !k_2.a(composer.H(), dateColumnHash)) {
					h3.d.s(dateColumnHash, composer, dateColumnHash, setCompositeKeyHash);
				}
				t0.b_2.s(setModifier, dateColumnMaterialized, composer);
				ScaledLayout(androidx.compose.foundation.layout.c_2.b(companion, 1.0F), 340, b1.k_2.d(849791180, new mg.h_2(datePickerState, 2), composer),
						composer, 438);
				composer.p(true);
				f1.p_2 timeColumnModifier = a0.v0_2.a();
				u_2 timeColumnPolicy = a0.s_2.a(top, centerHorizontally, composer, 48);
				int timeColumnHash = composer.P;
				g1_2 timeColumnLocals = composer.m();
				f1.p_2 timeColumnMaterialized = f1.a_2.c(timeColumnModifier, composer);
				composer.V();
				if (composer.O) {
					composer.l(nodeConstructor);
				} else {
					composer.f0();
				}
				t0.b_2.s(setMeasurePolicy, timeColumnPolicy, composer);
				t0.b_2.s(setLocalMap, timeColumnLocals, composer);
				if (composer.O || !k_2.a(composer.H(), timeColumnHash)) {
					h3.d.s(timeColumnHash, composer, timeColumnHash, setCompositeKeyHash);
				}
				t0.b_2.s(setModifier, timeColumnMaterialized, composer);
				ScaledLayout(androidx.compose.foundation.layout.c_2.b(companion, 1.0F), 300,
						b1.k_2.d(-770978365, new mg.g_2(value, onValueChange, minTime, 2), composer), composer, 438);
				// These three calls close the time column, the row and the landscape group opened
				// by S.
				composer.p(true);
				composer.p(true);
				composer.p(false);
			}
			composer.p(true);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new app.layout.j(value, onValueChange, actualModifier, changed, defaults);
		}
	}

	/**
	 * Emits nothing while show is false. When shown, it remembers a mutable state seeded with
	 * initialDateTime and runs an s_2 effect, keyed on initialDateTime, that also receives the
	 * state. It then opens a v3_2.b dialog given onDismissRequest, whose content holds onConfirm,
	 * onDismissRequest and the state.
	 */
	public static final void DateTimePickerDialog(boolean show, ac.a_2 onDismissRequest, LocalDateTime initialDateTime, ac.k_2 onConfirm,
			t0.n_2 composer, int changed) {
		k_2.e(onDismissRequest, "onDismissRequest");
		k_2.e(initialDateTime, "initialDateTime");
		k_2.e(onConfirm, "onConfirm");
		composer.T(-252694146);
		if ((((composer.h(show) ? 4 : 2) | changed | (composer.i(initialDateTime) ? 256 : 128) | (composer.i(onConfirm) ? 2048 : 1024)) & 0x493)
				== 1170 && composer.x()) {
			composer.N();
		} else if (show) {
			// The remembered state sits inside this show-only group, so hiding the dialog discards
			// it and the next showing starts again from initialDateTime.
			composer.S(184129384);
			Object cachedState = composer.H();
			t0.q0_2 empty = t0.k_2.a;
			if (cachedState == empty) {
				cachedState = t0.b_2.o(initialDateTime);
				composer.c0(cachedState);
			}
			t0.u0_2 selectedDateTime = (t0.u0_2) cachedState;
			composer.p(false);
			composer.S(184132146);
			boolean initialChanged = composer.i(initialDateTime);
			Object cachedEffect = composer.H();
			// Rebuilt when initialDateTime differs from the stored one, so the new effect instance
			// carries the new value.
			if (initialChanged || cachedEffect == empty) {
				cachedEffect = new s_2(initialDateTime, selectedDateTime, null, 13);
				composer.c0(cachedEffect);
			}
			ac.n_2 resetEffect = (ac.n_2) cachedEffect;
			composer.p(false);
			t0.b_2.d(resetEffect, initialDateTime, composer);
			v3_2.b(onDismissRequest, null, false,
					b1.k_2.d(-192477931, new app.layout.o_2(onConfirm, onDismissRequest, selectedDateTime), composer), composer, 3462, 2);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new ng.h_2(show, onDismissRequest, initialDateTime, onConfirm, changed);
		}
	}

	/**
	 * Pads a box by 4 and fills it with the portrait or landscape content according to the current
	 * orientation, forwarding the value and all three callbacks.
	 */
	public static final void DateTimePickerContent(LocalDateTime time, ac.k_2 onValueChange, ac.a_2 onConfirm, ac.a_2 onDismissRequest,
			t0.n_2 composer, int changed) {
		composer.T(487402345);
		int dirty = changed | (composer.i(time) ? 4 : 2) | (composer.i(onConfirm) ? 256 : 128) | (composer.i(onDismissRequest) ? 2048 : 1024);
		if ((dirty & 0x493) == 1170 && composer.x()) {
			composer.N();
		} else {
			f1.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(f1.m_2.a, 4);
			b2.j0_2 boxPolicy = a0.o_2.d(f1.c_2.s, false);
			int compositeKeyHash = composer.P;
			g1_2 localMap = composer.m();
			f1.p_2 materializedModifier = f1.a_2.c(paddedModifier, composer);
			d2.i.i.getClass();
			d2.z_2 nodeConstructor = d2.h_2.b;
			composer.V();
			if (composer.O) {
				composer.l(nodeConstructor);
			} else {
				composer.f0();
			}
			t0.b_2.s(d2.h_2.e, boxPolicy, composer);
			t0.b_2.s(d2.h_2.d, localMap, composer);
			g_2 setCompositeKeyHash = d2.h_2.f;
			if (composer.O || !k_2.a(composer.H(), compositeKeyHash)) {
				h3.d.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
			}
			t0.b_2.s(d2.h_2.c, materializedModifier, composer);
			composer.S(201255789);
			int portrait = ((Configuration) composer.k(e2.s0_2.a)).orientation == 1 ? 1 : 0;
			composer.p(false);
			if (portrait != 0) {
				composer.S(-472378105);
				// dirty & 0x1ffe forwards the four argument slots and drops bit 0, the
				// forced-recomposition flag.
				PortraitDateTimeContent(time, onValueChange, onConfirm, onDismissRequest, composer, dirty & 0x1ffe);
				composer.p(false);
			} else {
				composer.S(-472151030);
				LandscapeDateTimeContent(time, onValueChange, onConfirm, onDismissRequest, composer, dirty & 0x1ffe);
				composer.p(false);
			}
			composer.p(true);
		}
		m1_2 scope = composer.r();
		if (scope != null) {
			scope.d = new app.layout.k_2(time, onValueChange, onConfirm, onDismissRequest, changed, 0);
		}
	}
}
