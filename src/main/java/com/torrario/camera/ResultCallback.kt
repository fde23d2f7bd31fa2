package com.torrario.camera

import d.ActivityResultCallback

/** The camera permission's result callback: the registry hands its result to [MainActivity.handleResult]. */
class ResultCallback(@JvmField val activity: MainActivity) : ActivityResultCallback
