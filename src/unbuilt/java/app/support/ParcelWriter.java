/*
 * Writes typed fields into an Android Parcel as a header int followed by a payload. Fixed-size
 * values carry their size in the header's high 16 bits. Variable-size values reserve a size slot
 * with writeHeader, write the payload, then patch the slot with finishHeader. The class also
 * implements the script runtime's Serializer, Visitor and ValueSupplier roles, and resolves method
 * calls on script objects.
 */
package app.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.webview.Codec;
import ads.webview.Serializer;

import async.Result;
import async.Visitor;

import config.Registry;
import config.ValueSupplier;

import handles.Holder;

import interp.Scope;

import java.util.ArrayList;
import java.util.List;

import script.FunctionArgs;
import script.FunctionCall;
import script.JsValue;
import script.NativeFunction;
import script.ObjectContext;
import script.Runtime;

public class ParcelWriter implements Serializer, Visitor, ValueSupplier {

	/**
	 * Three separate instances of this field-less class plus an integer Codec, exposed as shared
	 * singletons.
	 */
	public static final ParcelWriter parcelWriter = new ParcelWriter();
	public static final Codec intSerializer = new Codec(1);
	public static final ParcelWriter bundleWriter = new ParcelWriter();
	public static final ParcelWriter binderWriter = new ParcelWriter();

	/**
	 * Covers both Java whitespace and Unicode space characters, so a no-break space, which
	 * isWhitespace rejects but isSpaceChar accepts, also counts.
	 */
	public static final boolean isWhitespaceOrSpace(char c) {
		return Character.isWhitespace(c) || Character.isSpaceChar(c);
	}

	/**
	 * Written even for false, as 0, so the field is always present.
	 */
	public static void writeBoolean(Parcel parcel, int header, boolean value) {
		// Field id in the low 16 bits, payload size (4 bytes) in the high 16 bits.
		parcel.writeInt(header | 0x40000);
		parcel.writeInt(value ? 1 : 0);
	}

	/**
	 * A null bundle writes nothing at all, so the field is absent rather than empty; the other
	 * nullable writers below follow the same rule.
	 */
	public static void writeBundle(Parcel parcel, int header, Bundle bundle) {
		if (bundle == null) return;
		int pos = writeHeader(parcel, header);
		parcel.writeBundle(bundle);
		finishHeader(parcel, pos);
	}

	public static void writeByteArray(Parcel parcel, int header, byte[] value) {
		if (value == null) return;
		int pos = writeHeader(parcel, header);
		parcel.writeByteArray(value);
		finishHeader(parcel, pos);
	}

	public static void writeBinder(Parcel parcel, int header, IBinder binder) {
		if (binder == null) return;
		int pos = writeHeader(parcel, header);
		parcel.writeStrongBinder(binder);
		finishHeader(parcel, pos);
	}

	public static void writeInt(Parcel parcel, int header, int value) {
		// Field id in the low 16 bits, payload size (4 bytes) in the high 16 bits.
		parcel.writeInt(header | 0x40000);
		parcel.writeInt(value);
	}

	public static void writeLong(Parcel parcel, int header, long value) {
		// Field id in the low 16 bits, payload size (8 bytes) in the high 16 bits.
		parcel.writeInt(header | 0x80000);
		parcel.writeLong(value);
	}

	public static void writeParcelable(Parcel parcel, int header, Parcelable parcelable, int flags) {
		if (parcelable == null) return;
		int pos = writeHeader(parcel, header);
		parcelable.writeToParcel(parcel, flags);
		finishHeader(parcel, pos);
	}

	public static void writeString(Parcel parcel, int header, String value) {
		if (value == null) return;
		int pos = writeHeader(parcel, header);
		parcel.writeString(value);
		finishHeader(parcel, pos);
	}

	public static void writeStringArray(Parcel parcel, int header, String[] strings) {
		if (strings == null) return;
		int pos = writeHeader(parcel, header);
		parcel.writeStringArray(strings);
		finishHeader(parcel, pos);
	}

	public static void writeStringList(Parcel parcel, int header, List list) {
		if (list == null) return;
		int pos = writeHeader(parcel, header);
		parcel.writeStringList(list);
		finishHeader(parcel, pos);
	}

	// Writes the field header and a size placeholder; returns where the payload starts.
	public static int writeHeader(Parcel parcel, int header) {
		// Setting the high 16 bits to 0xffff marks that an explicit size int follows, instead of a
		// size packed into the header.
		parcel.writeInt(header | 0xffff0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	// Fills in the payload size reserved by writeHeader.
	public static void finishHeader(Parcel parcel, int sizePos) {
		int dataEnd = parcel.dataPosition();
		// The size slot sits 4 bytes before the payload start; for a header at 0, the slot is at
		// 4, the payload starts at 8, and a 12-byte payload ends at 20, so 12 is written at 4 and
		// the position returns to 20.
		parcel.setDataPosition(sizePos - 4);
		parcel.writeInt(dataEnd - sizePos);
		parcel.setDataPosition(dataEnd);
	}

	/**
	 * Writes the element count, then each element as either a 0 marker for null or a size-prefixed
	 * nested parcelable.
	 */
	public static void writeParcelableArray( Parcel out, int fieldId, Parcelable[] parcelableArray, int _write_parcel_flags)
	{
		if (parcelableArray == null) {
			return;
		}

		int startPos = writeHeader(out, fieldId);
		int N = parcelableArray.length;
		out.writeInt(N);
		for (int i=0; i<N; i++) {
			Parcelable parcelable = parcelableArray[i];
			if (parcelable == null) {
				out.writeInt(0);
			} else {
				writeNestedParcelable(out, parcelable, _write_parcel_flags);
			}
		}
		finishHeader(out, startPos);
	}

	/**
	 * Same layout as writeParcelableArray, but every element is written with flags 0 and each list
	 * item must be a Parcelable.
	 */
	public static void writeParcelableList(Parcel out, int fieldId,
											List list)
	{
		if (list == null) {
			return;
		}

		int startPos = writeHeader(out, fieldId);
		int N = list.size();
		out.writeInt(N);
		for (int i=0; i<N; i++) {
			Parcelable parcelable = (Parcelable) list.get(i);
			if (parcelable == null) {
				out.writeInt(0);
			} else {
				writeNestedParcelable(out, parcelable, 0);
			}
		}
		finishHeader(out, startPos);
	}

	/**
	 * Writes one element as a size int followed by its data, the size being the number of bytes
	 * writeToParcel produced.
	 */
	public static void writeNestedParcelable(Parcel out, Parcelable value, int flags)
	{
		final int base = out.dataPosition();
		// The 1 is a placeholder that is overwritten with the real size once the element is
		// written.
		out.writeInt(1);
		final int value_start = out.dataPosition();
		value.writeToParcel(out, flags);
		final int end = out.dataPosition();
		// Moves back to the placeholder, writes the size, then returns to the end so later writes
		// append.
		out.setDataPosition(base);
		out.writeInt(end-value_start);
		out.setDataPosition(end);
	}

	/**
	 * Resolves call.name against the object: an own property wins and must be a NativeFunction;
	 * only when no such property exists is the built-in hasOwnProperty tried.
	 */
	public static JsValue callObjectFunction(ObjectContext objectContext, FunctionCall call, Scope scope, ArrayList args) {
		if (objectContext.has(call.name)) {
			JsValue jsValue = objectContext.get(call.name);
			if (jsValue instanceof NativeFunction) {
				return ((NativeFunction) jsValue).call(scope, args);
			} else {
				throw new IllegalArgumentException(String.format("%s is not a function", call.name));
			}
		}
		if ("hasOwnProperty".equals(call.name)) {
			FunctionArgs.requireCount("hasOwnProperty", 1, args);
			// The single argument is evaluated in scope and converted to a string before the
			// property lookup.
			JsValue resultValue1 = scope.evaluate((JsValue) args.get(0));
			String propertyName = resultValue1.asString();
			if (objectContext.has(propertyName)) {
				return JsValue.TRUE;
			} else {
				return JsValue.FALSE;
			}
		} else {
			// Any other name that is not an own property is rejected.
			throw new IllegalArgumentException(String.format("Object has no function %s", call.name));
		}
	}

	/**
	 * Returns the current runtime's root object.
	 */
	@Override
	public Object get() {
		// Reads the registry field; the value itself is not used.
		List entries = Registry.entries;
		return Runtime.instance.current().getRootObject();
	}

	/**
	 * Unwraps the result's value with no further checks.
	 */
	@Override
	public Object evaluate(Result result) {
		return result.getValue();
	}

	/**
	 * The handle must be a Holder.Releasable; anything else fails the cast.
	 */
	@Override
	public void release(Object handle) {
		((Holder.Releasable) handle).release();
	}
}
