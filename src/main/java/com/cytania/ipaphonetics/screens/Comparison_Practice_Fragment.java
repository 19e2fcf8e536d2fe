/*
 * An empty Fragment subclass with no views, state or lifecycle overrides.
 */
package com.cytania.ipaphonetics.screens;

import androidx.fragment.app.Fragment;

public class Comparison_Practice_Fragment extends Fragment {
}
