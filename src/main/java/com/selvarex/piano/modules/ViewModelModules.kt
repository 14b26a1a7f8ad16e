/*
 * Hilt bindings in ViewModelComponent, so view models can inject a media player, a data source
 * factory, object storage and the tune for AUTO mode. No method carries a scope annotation, so
 * every injection point gets a fresh instance; for example, each view model that asks for an
 * ExoPlayer gets its own.
 */
package com.selvarex.piano.modules

import android.content.Context
import com.chengtao.pianoview.entity.AutoPlayEntity
import com.chengtao.pianoview.entity.Piano
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.selvarex.piano.oss.OSSCloud
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModules {

    @Provides
    fun providePlayer(@ApplicationContext context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    /** Reads asset:/// as well as http(s) URIs. */
    @Provides
    fun provideDataSourceFactory(@ApplicationContext context: Context): DataSource.Factory =
        DefaultDataSource.Factory(context)

    @Provides
    fun provideOssCloud(@ApplicationContext context: Context): OSSCloud = OSSCloud(context)

    /** The tune AUTO mode plays: Twinkle, Twinkle, Little Star on the middle group's white keys. */
    @Provides
    fun providePianoAutoMusic(): List<AutoPlayEntity> {
        // Position in the group (0 = DO ... 6 = SI) and the wait in ms before the key.
        val notes = listOf(
            0 to 500L, 0 to 400L, 4 to 400L, 4 to 400L, 5 to 400L, 5 to 400L, 4 to 400L,
            3 to 800L, 3 to 400L, 2 to 400L, 2 to 400L, 1 to 400L, 1 to 400L, 0 to 400L,
        )
        // Each pair becomes a WHITE key in group 3, in list order. For example, 4 to 400L gives
        // AutoPlayEntity(WHITE, 3, 4, 400): the SOL key after a 400 ms wait.
        return notes.map { (position, breakTime) ->
            AutoPlayEntity(Piano.PianoKeyType.WHITE, 3, position, breakTime)
        }
    }
}
