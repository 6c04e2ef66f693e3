package com.nornelin.shouzhangsucaizhi

import com.elnorio.module.BaseElnoRioViewModel

/**
 * Holds no state or logic of its own; all of it comes from BaseElnoRioViewModel.
 */
class EmptyViewModel: BaseElnoRioViewModel() {
}
