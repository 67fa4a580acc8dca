/*
 * Holds the widget parameter key built from "name" and runs a static initializer once, when the
 * class is first loaded, that builds a modifier with a resource-backed background and three lists
 * of two colours each.
 */
package com.misano.epsy.ui.widget.responsive;

import widgetaction.ParameterKey;

import providers.ResourceProvider;

import androidx.compose.ui.graphics.E_2;
import androidx.compose.ui.graphics.w;
import androidx.glance.layout.d_2;
import androidx.glance.t_2;
import androidx.glance.v;

import kotlin.collections.r_2;

public abstract class ResponsiveTheme {
  /**
   * Being static final, this one key instance is shared by every caller that reads or writes the
   * parameter.
   */
  public static final ParameterKey KEY = new ParameterKey("name");

  static {
    v modifier = d_2.i(d_2.f(t_2.a), 8);
    ResourceProvider background = new ResourceProvider(2131099690);
    modifier.d(new androidx.glance.c_2(background));
    r_2.j((w[]) (new w[]{new w(E_2.e(4285585033L)), new w(E_2.e(4289914303L))}));
    r_2.j((w[]) (new w[]{new w(E_2.e(4283467759L)), new w(E_2.e(4288855538L))}));
    r_2.j((w[]) (new w[]{new w(E_2.e(4294420888L)), new w(E_2.e(4294598461L))}));
  }
}
