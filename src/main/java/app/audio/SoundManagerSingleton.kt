/*
 * Holds one shared SoundManager with the default ten slots, created when the lazy instance is
 * first read and returned by getSoundManager.
 */
package app.audio

class SoundManagerSingleton private constructor() {

    private var soundManager: SoundManager? = null



    object InstanceHolder {
        val instance = SoundManagerSingleton()
    }

    companion object {

        val instance by lazy { InstanceHolder.instance }

    }

    init {
        soundManager = SoundManager()
    }

    fun getSoundManager(): SoundManager? {
        return soundManager
    }
}
