package orders;

import com.myapplication.pojos.MyOrderPojo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Raw Comparator: both arguments must be MyOrderPojo, or compare throws ClassCastException.
 */
public final class OrderDateComparator<T> implements Comparator {
   // Reverse order by order date: the second argument's date is compared against the first's.
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((MyOrderPojo)second).getOrderDate(), ((MyOrderPojo)first).getOrderDate());
   }
}
