/*
 * Empty interface; FeaturesVideoView.setUp keeps the instance it is given.
 */
package com.zebra.video.player.view

interface FeaturesVideoCallback
