/*
 * Immutable hash set using open addressing with linear probing. construct removes duplicates from
 * the input into a power-of-two table sized by chooseTableSize and moves the distinct elements to
 * the front of the input array. It then wraps both arrays, together with the sum of element
 * hashes, in a HashedSet. Sets of zero or one element return the shared empty set or a
 * SingleItemSet instead. asList builds a list view from toArray on first use and caches it.
 */
package ads.webview;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import javax.annotation.CheckForNull;

import androidx.appcompat.widget.d0_2;

public abstract class ImmutableSet extends BaseCollection implements Set {
	@CheckForNull
	public transient FixedList asList;
	public static final int flags;

	/**
	 * Starts from double highestOneBit(max-1) and keeps doubling until size*0.7 reaches max. For
	 * setSize 5: highestOneBit(4)=4, doubled to 8, and 8*0.7=5.6 is at least 5, so the result is
	 * 8. Sizes 0 to 2 give 4.
	 */
	public static int chooseTableSize(int setSize)
	{
		int max=Math.max(setSize, 2);
		if (max < 751619276)
		{
			int size = Integer.highestOneBit(max - 1);
			do
			{
				size += size;
			}
			while (((double) size) * 0.7 < ((double) max));
            return size;
		}
		// From 751619276 elements up, the 0.7 load rule can no longer be met below 2^30, so the
		// table is capped at 2^30 and anything from 2^30 up is rejected.
		boolean z=max < 1073741824 ? true : false;
		if (z)
		{
			return 1073741824;
		}
		throw new IllegalArgumentException("collection too large");
	}

	/**
	 * Fills a 12-slot array with e1 to e4, then DefaultItem.INSTANCE, then e5, then exactly six
	 * entries copied from others. If others holds fewer than six entries, arraycopy throws.
	 */
	@SafeVarargs
	public static ImmutableSet of(Item e1, Item e2, Item e3, Item e4, ItemGroup e5, Object... others)
	{
		int j=6;
		Object[] elements=new Object[j + 6];
		elements[0] = e1;
		elements[1] = e2;
		elements[2] = e3;
		elements[3] = e4;
		elements[4] = DefaultItem.INSTANCE;
		elements[5] = e5;
		System.arraycopy(others, 0, elements, j, 6);
		return construct(elements.length, elements);
	}

	/**
	 * Only the first setSize entries of elements are read, and the array is rewritten in place:
	 * distinct elements move to the front and the rest are nulled.
	 */
	public static ImmutableSet construct(int setSize, Object... elements)
	{
		int i;
		HashedSet result;
		switch (setSize) {
			case 0:
				return HashedSet.EMPTY;
			case 1:
				Object obj = elements[0];
				Objects.requireNonNull(obj);
				return new SingleItemSet(obj);
			default:
				int tableSize=chooseTableSize(setSize);
				Object[] table=new Object[tableSize];
				int mask=tableSize - 1;
				int hashSum=0;
				i=0;
				// Open addressing: distinct elements are compacted to the front of the input array.
				for (int index=0; index < setSize; index++)
				{
					Object element=elements[index];
					if (element==null)
					{
						// A null element aborts construction, and the message carries its index.
						throw new NullPointerException(d0_2.b("at index ", index));
					}
					int elementHash=element.hashCode();
					// The hash is mixed before masking so that close hashCodes spread across
					// slots; a collision moves the probe one slot forward.
					int probe=Hashes.mix(elementHash);
					while (true)
					{
						int slot=probe & mask;
						Object existing=table[slot];
						if (existing==null)
						{
							elements[i]=element;
							table[slot]=element;
							hashSum+=elementHash;
							i++;
							break;
						}
						// Duplicates are skipped without counting, so hashSum and i cover distinct
						// elements only.
						if (existing.equals(element))
						{
							break;
						}
						probe++;
					}
				}
				Arrays.fill(elements, i, setSize, (Object) null);
				if (i==1)
				{
					Object only=elements[0];
					Objects.requireNonNull(only);
					return new SingleItemSet(only);
				}
				// If many duplicates were dropped, a table half as large or smaller is enough, so
				// construction repeats on the compacted prefix. For example, 8 inputs get a
				// 16-slot table, but with only 2 distinct elements chooseTableSize(2)=4, which is
				// below 8.
				if (chooseTableSize(i) < (tableSize / 2))
				{
					return construct(i, elements);
				}
				int length=elements.length;
				// The array is trimmed when under three quarters of it is used. With length 12 and
				// i=8, 8 < 6+3, so it is copied down to 8 slots.
				if (i < (length >> 1) + (length >> 2))
				{
					elements=Arrays.copyOf(elements, i);
				}
				result = new HashedSet(hashSum, mask, i, elements, table);
		}
		return result;
	}

	static {
		flags = 0;
	}

	@Override
	public final boolean equals(@CheckForNull Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if ((obj instanceof ImmutableSet) && (this instanceof HashedSet))
		{
			ImmutableSet other = (ImmutableSet) obj;
			Objects.requireNonNull(other);
			if (other instanceof HashedSet)
			{
				if (hashCode() != obj.hashCode())
				{
					return false;
				}
			}
		}
		return SetSupport.setEquals(this, obj);
	}

	@Override
	public int hashCode()
	{
		return SetSupport.setHashCode(this);
	}

	@Override
	public Iterator iterator()
	{
		return newIterator();
	}

	@Override
	public FixedList asList()
	{
		FixedList list = this.asList;
		if (list!=null)
		{
			return list;
		}
		FixedList created=createAsList();
		this.asList = created;
		return created;
	}

	public FixedList createAsList()
	{
		Object[] array = toArray();
		FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
		return FixedList.fromArray(array.length, array);
	}
}
