/*
 * Plays short app sound effects through one SoundPool, keyed by string names. preloadSounds or
 * loadSound turns each name-to-raw-resource pair into a pool sample id stored in soundMap, and
 * playSound looks the name up there. streamSlots caps the pool's concurrent streams and also
 * counts how many new names may still be loaded. When the openapp sample finishes loading, the
 * init listener plays it once and then detaches itself.
 */
package app.audio

import android.media.SoundPool
import android.text.TextUtils
import android.util.ArrayMap
import app.log2.LogUtil
import app.manager.AppInitializer
import app.data.SpUtils
import com.welranex.cognition.common.R

class SoundManager constructor(private var streamSlots: Int = 10) {

    /**
     * Several keys map to the same shine resource; because soundMap is keyed by name, each one
     * loads its own sample and uses one slot. notificationSound is a Lazy object, so its pair is
     * read through value.
     */
    companion object {
        /**
         * 加载打开App声音
         */
        val openApp by lazy {
            "openapp" to R.raw.open
        }

        /**
         * 加载任务开始声音
         */
        val missionStart by lazy {
            "missionstart" to R.raw.start
        }

        /**
         * 加载任务完成声音
         */
        val missionComplete by lazy {
            "missioncomplete" to R.raw.shine
        }

        /**
         * 加载任务完成下拉评价声音
         */
        val missionCompleteEvaluate by lazy {
            "missioncompleteevaluate" to R.raw.evaluate
        }

        /**
         * 加载获取奖章声音
         */
        val medalAward by lazy {
            "medalaward" to R.raw.shine
        }

        /**
         * 加载潜能升级声音
         */
        val potentialUpgrade by lazy {
            "potentialupgrade" to R.raw.shine
        }

        /**
         * 加载许愿兑换声音
         */
        val wishExchange by lazy {
            "wishexchange" to R.raw.shine
        }

        /**
         * 加载通知声音
         */
        val notificationSound = lazy {
            "notification" to R.raw.notification
        }
    }

    /**
     * Values are the sample ids returned by SoundPool.load; they are null when soundPool itself is
     * null.
     */
    private val soundMap: ArrayMap<String, Int?> by lazy {
        ArrayMap<String, Int?>()
    }

    private var soundPool: SoundPool? = null

    init {
        soundPool = SoundPool.Builder().setMaxStreams(streamSlots).build()
        // 播放打开应用完成后的声音
        soundPool?.setOnLoadCompleteListener { pool, sampleId, status ->
            val soundId = soundMap[openApp.first]
            // Status 0 means the load succeeded; the id check keeps other samples that finish
            // first from triggering playback.
            val isOpenAppSound = soundId != null && soundId == sampleId && status == 0
            if (isOpenAppSound) {
                playSound(openApp.first)
                // Removing the listener makes the opening sound play at most once per pool.
                soundPool?.setOnLoadCompleteListener(null)
            }
        }
    }

    /**
     * 预加载应用声音
     */
    fun preloadSounds() {
        // Seven names are loaded here, so with the default of 10 slots three remain for later
        // loadSound calls.
        listOf<Pair<String, Int>>(
            openApp,
            missionStart,
            missionComplete,
            missionCompleteEvaluate,
            medalAward,
            potentialUpgrade,
            wishExchange
        ).map { loadSound(it) }
    }

    fun isSoundDisabled(): Boolean {
        // Sound counts as off only when the stored value is exactly "0"; a null or any other value
        // keeps it on.
        return TextUtils.equals(SpUtils.getString2("key_open_sound"), "0")
    }

    /**
     * @param soundName The string key to find the resId
     * @param resId The resource id for object that you want to load
     * @return this SoundManager
     */
    fun loadSound(soundName: String, resId: Int): SoundManager {
        try {
            // A name already present is skipped without using a slot; once streamSlots reaches 0,
            // every new name is silently ignored.
            if (streamSlots != 0 && !soundMap.containsKey(soundName)) {
                streamSlots--
                soundMap[soundName] =
                    soundPool?.load(AppInitializer.getApplication(), resId, 1)
            }
        } catch (e: Exception) {
            LogUtil.logDebug("loadSoundRes Exception: " + e.message)
        }
        return this
    }

    fun loadSound(soundPair: Pair<String, Int>): SoundManager = loadSound(soundPair.first, soundPair.second)

    fun playSound(name: String, loop: Boolean = false): Unit {
        if (isSoundDisabled()) {
            return
        }
        if (soundMap.containsKey(name)) {
            soundMap[name]?.let {
                // A loop value of -1 repeats until stopped and 0 plays once; both volumes and the
                // rate are 1.
                soundPool?.play(
                    it, 1F, 1F, 1, if (loop) -1 else 0, 1F
                )
            }
        }
    }
}
