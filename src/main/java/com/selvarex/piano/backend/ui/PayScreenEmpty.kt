package com.selvarex.piano.backend.ui

private object PayScreenEmpty:()->Unit{
    override fun invoke(){}
}
