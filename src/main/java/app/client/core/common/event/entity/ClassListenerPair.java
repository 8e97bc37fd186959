/*
 * Pairs a raw Class with a BaseFragment; both public fields start null.
 */
package app.client.core.common.event.entity;

import app.base.fragment.BaseFragment;

public class ClassListenerPair {

    public Class clazz;
    public BaseFragment listener;

}
