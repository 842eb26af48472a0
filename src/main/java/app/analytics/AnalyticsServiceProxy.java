/*
 * Adapts the z4_2 interface onto the wrapped m1_2 by building one task object per call and handing
 * it to the m1_2 executor field a. Query methods pair the task with a fresh l0_2 receiver and read
 * the reply back through it with a per-method limit, substituting a fallback for a null reply. The
 * void methods only enqueue and return.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import k5.b1_2;
import k5.d1_2;
import k5.e1_2;
import k5.f1_2;
import k5.l0_2;
import k5.m1_2;
import k5.z0_2;

import n5.z4_2;

public final class AnalyticsServiceProxy implements z4_2
{
    public final m1_2 delegate;

    public AnalyticsServiceProxy( m1_2 sdk )
    {
        this.delegate = sdk;
    }

    @Override
    public final List<Bundle> d( String name, String value )
    {
        m1_2 sdk = this.delegate;
        // Throws NullPointerException before anything is queued if the proxy was built with null;
        // every enqueuing method opens with this guard.
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new z0_2( sdk, name, value, receiver ) );
        // A null reply becomes the immutable empty list, so d never returns null.
        List result = l0_2.k( receiver.f( 5000L ), List.class );
        return result == null ? Collections.emptyList() : result;
    }

    @Override
    public final Map<String, Object> e( String userId, String ap, boolean b )
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new e1_2( sdk, userId, ap, b, receiver ) );
        Bundle bundle = receiver.f( 5000L );
        // Null and empty bundles both give the immutable empty map.
        if ( bundle == null || bundle.size() == 0 ) {
            return Collections.emptyMap();
        }
        HashMap<String, Object> map = new HashMap<>( bundle.size() );
        for ( String key : bundle.keySet() ) {
            Object entry = bundle.get( key );
            // only double, long and string values are passed on
            if ( entry instanceof Double || entry instanceof Long || entry instanceof String ) {
                // For example {x: 1.5, y: 7 as Integer, z: "s"} yields {x: 1.5, z: "s"}; the
                // Integer matches none of the checks and is dropped.
                map.put( key, entry );
            }
        }
        return map;
    }

    @Override
    public final int i( String apP )
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new f1_2( sdk, apP, receiver ) );
        // Only this query passes 10000 to f; with no reply, 25 is returned.
        Integer result = l0_2.k( receiver.f( 10000L ), Integer.class );
        return result == null ? 25 : result;
    }

    @Override
    public final String k()
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        // k, f, b, j and g build the same d1_2 and differ only in its selector, 0 to 4; string
        // replies are read through i and returned without a fallback.
        sdk.a.execute( new d1_2( sdk, receiver, 0 ) );
        return receiver.i( 500L );
    }

    @Override
    public final long b()
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new d1_2( sdk, receiver, 2 ) );
        Long result = l0_2.k( receiver.f( 500L ), Long.class );
        // With no reply, the delegate's c is incremented and added to a random long seeded from
        // nanoTime XOR currentTimeMillis; if c was 3 it becomes 4 and 4 is added.
        return result == null ? new Random( System.nanoTime() ^ System.currentTimeMillis() ).nextLong() + ++sdk.c : result;
    }

    @Override
    public final String j()
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new d1_2( sdk, receiver, 3 ) );
        return receiver.i( 500L );
    }

    @Override
    public final String f()
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new d1_2( sdk, receiver, 1 ) );
        // This query passes 50 to i, against 500 for the other string queries.
        return receiver.i( 50L );
    }

    @Override
    public final String g()
    {
        m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        l0_2 receiver = new l0_2();
        sdk.a.execute( new d1_2( sdk, receiver, 4 ) );
        return receiver.i( 500L );
    }

    @Override
    public final void a( String s )
    {
        final m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        final b1_2 task = new b1_2( sdk, s, 0 );
        sdk.a.execute(task);
    }

    @Override
    public final void h( String s )
    {
        final m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        // a and h differ only in the 0 or 1 flag given to b1_2.
        final b1_2 task = new b1_2( sdk, s, 1 );
        sdk.a.execute(task);
    }

    @Override
    public final void l( Bundle bundle )
    {
        final m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        final b1_2 task = new b1_2( sdk, bundle );
        sdk.a.execute( task );
    }

    @Override
    public final void m( String param, String name, Bundle bundle )
    {
        // Unlike every other method, this calls the delegate's c directly instead of giving a task
        // to a, and has no requireNonNull guard.
        this.delegate.c( param, name, bundle );
    }

    @Override
    public final void c( String s, String s2, Bundle bundle )
    {
        final m1_2 sdk = this.delegate;
        Objects.requireNonNull( sdk );
        // Bundle-taking z0_2 form, unlike the receiver form in d; nothing is read back.
        final z0_2 task = new z0_2( sdk, s, s2, bundle );
        sdk.a.execute(task);
    }
}
