package com.zebra.service.mediaplayer.view

/**
 * A loading view that a video view shows while its player buffers.
 */
interface IDefaultLoadingView
