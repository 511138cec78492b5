/*
 * Groups the UI requests a screen can observe, with one SingleLiveEvent per kind of request, each
 * built lazily the first time it is read. Void-typed events carry no payload, and the navigation
 * and finish events carry a String-keyed map.
 */
package com.selvelix.erp.base

class UIChangeLiveData {
    val showLoadingLiveData by lazy { SingleLiveEvent<String>() }

    val dismissLoadingLiveData by lazy { SingleLiveEvent<Void>() }

    val showNoContentViewLiveData by lazy { SingleLiveEvent<CharSequence>() }

    val hideNoContentViewLiveData by lazy { SingleLiveEvent<Void>() }

    val showErrorViewLiveData by lazy { SingleLiveEvent<Pair<String, String>>() }

    val startActivityLiveData by lazy { SingleLiveEvent<Map<String, Any>>() }

    val startContainerActivityLiveData by lazy { SingleLiveEvent<Map<String, Any>>() }

    val finishLiveData by lazy { SingleLiveEvent<Map<String, Any>>() }

    val onBackPressedLiveData by lazy { SingleLiveEvent<Void>() }

    val showToastLiveData by lazy { SingleLiveEvent<String>() }
}
