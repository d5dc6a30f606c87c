/*
 * Orders Comparable values in descending natural order by calling right.compareTo(left). reverse()
 * returns the ascending singleton.
 */
package ads.webview;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends BaseOrdering implements Serializable {
	public static final ReverseNaturalOrdering INSTANCE=new ReverseNaturalOrdering();

	@Override
	public final int compare(Object left, Object right)
	{
		int i=0;
        Comparable oL=(Comparable)left;
		Comparable oR=(Comparable)right;
		// A null left value throws NullPointerException here, before the identity shortcut.
		oL.getClass();
		if (oL==oR)
		{
			i=0;
		}
		else
		{
			i=oR.compareTo(oL);
		}
		return i;
	}

	@Override
	public final BaseOrdering reverse()
	{
		return AscendingOrdering.INSTANCE;
	}

	public final String toString()
	{
		return "Ordering.natural().reverse()";
	}
}
