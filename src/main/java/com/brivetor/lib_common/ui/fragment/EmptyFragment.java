/*
 * Provides a fragment that adds nothing to BaseAppFragment's behaviour.
 */
package com.brivetor.lib_common.ui.fragment;

import com.brivetor.lib_common._base.universal.BaseAppFragment;

public class EmptyFragment extends BaseAppFragment {}
