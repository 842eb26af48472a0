/*
 * Checks that OrderDateComparator, used as a List.sort comparator, orders MyOrderPojo entries by
 * order date with the latest first.
 */
package orders;

import static org.junit.Assert.assertEquals;

import com.myapplication.pojos.MyOrderPojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The orders list: newest first. */
@RunWith(RobolectricTestRunner.class)
public class ListingOrderTest {

    private static MyOrderPojo order(String id, String date) {
        MyOrderPojo order = new MyOrderPojo();
        order.setOrderID(id);
        order.setOrderDate(date);
        return order;
    }

    @Test
    public void myOrdersAreListedNewestFirst() {
        List<MyOrderPojo> orders = new ArrayList<>(Arrays.asList(order("1", "2026-01-05 10:00:00"),
                order("3", "2026-12-17 09:30:00"), order("2", "2026-03-01 18:45:00")));
        // The dates are "yyyy-MM-dd HH:mm:ss" strings given out of order, and the expected ids 3,
        // 2, 1 follow the dates, not the ids.
        orders.sort(new OrderDateComparator<>());
        assertEquals("3", orders.get(0).getOrderID());
        assertEquals("2", orders.get(1).getOrderID());
        assertEquals("1", orders.get(2).getOrderID());
    }
}
