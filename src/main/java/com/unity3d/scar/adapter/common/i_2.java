/*
 * Abstract f_2 base holding a d_2 fixed at construction, a concurrent map and two fields assigned
 * later.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

public abstract class i_2 implements f_2
{
    public final d_2<j_2> d;
    public final ConcurrentHashMap b = new ConcurrentHashMap();

    public o8.a_2 c;
    public p8.c_2 a;

    public i_2(d_2<j_2> containerManager) {
        d = containerManager;
    }
}
