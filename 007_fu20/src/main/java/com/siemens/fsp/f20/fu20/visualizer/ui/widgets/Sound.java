package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Handles playing the various sounds identified by name.
 *
 *
 */
@SuppressWarnings("unused")
public final class Sound
{
//---------------------------------------------------------------------------
// class InstanceHolder
//---------------------------------------------------------------------------
    /**
     * holds the singleton instance.
     */
    private final static class InstanceHolder
    {
        /**
         * Created lazily on the first getSoundInstance() call; class loading makes this creation
         * thread safe.
         */
        private static final Sound INSTANCE = new Sound();
    }

//---------------------------------------------------------------------------
// class PlaySoundWork
//---------------------------------------------------------------------------
    /**
     * Performs the sound file reading and playing.
     *
     *
     */
    private static final class PlaySoundWork extends BaseBackgroundWork
    {
        private URL url;
        /**
         * @param aUrl the sound resource to play.
         */
        public PlaySoundWork(final URL aUrl)
        {
            // The singleton is passed as the owner of the background work.
            super("Play Sound background work", getSoundInstance());
            Assert.isNotNull(aUrl);
            url     = aUrl;
        }

        @Override
        protected IStatus work() 
        {
            try
            {
                final AudioInputStream ais = AudioSystem.getAudioInputStream(url);
                try
                {
                final AudioFormat af = ais.getFormat();
                final DataLine.Info info = new DataLine.Info(SourceDataLine.class, af);
                final SourceDataLine line = (SourceDataLine) AudioSystem.getLine(info);
                line.open(af);
                try
                {
                line.start();
                final byte[] buffer = new byte[BUFFER_SIZE];

                // read returns -1 only at the end of the stream; zero-byte reads are skipped and
                // reading continues.
                int r = ais.read(buffer, 0, buffer.length);
                while (r != -1)
                {
                    if (r > 0)
                    {
                        line.write(buffer, 0, r);
                    }
                    r = ais.read(buffer, 0, buffer.length);
                }

                // drain waits until the queued audio has played, so close does not cut the sound
                // short.
                line.drain();
                }
                finally
                {
                    line.close();
                }
                }
                finally
                {
                    ais.close();
                }
            }
            catch (Exception e)
            {
                // Failures are only traced and the work still reports OK, so a sound that cannot
                // play is silent.
                LOGGER.trace(".PlaySoundWork.alarmSoundOn: exception - ", e);
            }

            return Status.OK_STATUS;
        }
    }

//---------------------------------------------------------------------------
// class PlaySoundLoopWork
//---------------------------------------------------------------------------
    /**
     * Reads the start of the sound file and plays it repeatedly while the loop sound is on.
     *
     *
     */
     final class PlaySoundLoopWork extends BaseBackgroundWork
    {

        private URL url;
        /**
         * @param aUrl the sound resource to play.
         */
        public PlaySoundLoopWork(final URL aUrl)
        {
            super("PlayLoop Sound background work", getSoundInstance());
            Assert.isNotNull(aUrl);
            url     = aUrl;
        }

        @Override
        protected IStatus work() 
        {
            try
            {
                AudioInputStream ais = AudioSystem.getAudioInputStream(url);
                final AudioFormat af = ais.getFormat();
                final DataLine.Info info = new DataLine.Info(SourceDataLine.class, af);
                final SourceDataLine line = (SourceDataLine) AudioSystem.getLine(info);
                line.open(af);
                line.start();
                final byte[] buffer = new byte[BUFFER_SIZE];
                // Only the first buffer, at most 128000 bytes, is read, and that chunk is written
                // again and again.
                int r = ais.read(buffer, 0, buffer.length);
                // The loop ends only when alarmSoundOff() clears the flag; the flag is read
                // through a synchronized getter so the change made on another thread is seen.
                while (isPlayingLoopSound())
                {
                    line.write(buffer, 0, r);
                }
                line.drain();

                line.close(); 
            }
            catch (Exception e) 
            {
                LOGGER.trace(".PlaySoundLoopWork.work: exception - ", e);
            }
            return Status.OK_STATUS;
        }
    };

	/**
	 * Guarded by this object's monitor; the loop work is started only on a false-to-true change.
	 */
	private boolean playLoopSound = false;

//---------------------------------------------------------------------------
// Constants
//---------------------------------------------------------------------------

    private static final String FILE_POWER_DOWN       = "sound" + File.separator + "powerDown.wav";
    private static final String FILE_LONG_BEEP        = "sound" + File.separator + "longBeep.WAV";
    private static final String FILE_SHORT_BEEP       = "sound" + File.separator + "shortBeep.WAV";  ;
    private static final String FILE_LONG_ALARM       = "sound" + File.separator + "longAlarm.wav";
    private static final String FILE_SHORT_ALARM      = "sound" + File.separator + "shortAlarm.WAV";
    private static final String FILE_ALARM_PERMANENT  = "sound" + File.separator + "alarmPermanent.WAV";

    /** Buffer size used by the reading of the wav file. */
    private static final int BUFFER_SIZE = 128 * 1000;

    protected static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), Sound.class);

//---------------------------------------------------------------------------
// Constructors and singleton accessor.
//---------------------------------------------------------------------------
    /**
     * @return the singleton instance
     */
    public static Sound getSoundInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Constructor needed for the InstanceHolder singleton triggering, but not accessible.
     */
    private Sound()
    {
        // no op
    }

//---------------------------------------------------------------------------
// public methods.
//---------------------------------------------------------------------------

   
    /**
     * Plays an alarm sound until further notice.
     */
    public synchronized void alarmSoundOn()
    {
    	// While the loop is on, repeated requests start no second loop work.
    	if (playLoopSound==true)
    	{
    		return; // suppress consecutive alarmSoundOn() requests
    	}
    	// The flag is set before the work starts so that the loop condition is already true when
    	// the work runs.
    	playLoopSound = true;
    	playLoopSoundOn(FILE_ALARM_PERMANENT);
        
    }
    /**
     * @return true if loop Sound is playing
     */
    private synchronized boolean isPlayingLoopSound() 
    {
		return playLoopSound;
	}


	/**
     * 
     * stops the alarm sound.. thus ending the playing loop in @see PlaySoundLoopWork
     */
    public synchronized void alarmSoundOff()
    {
    	playLoopSound = false;
    }
    
    /**
     * Plays the short alarm sound.
     */
    public synchronized void playShortAlarmSound()
    {
        playSound(FILE_SHORT_ALARM);
    }

    /**
     * Plays the long alarm sound.
     */
    public synchronized void playLongAlarmSound()
    {
        playSound(FILE_LONG_ALARM);
    }

    /**
     * Plays the short beep sound.
     */
    public synchronized void playShortBeep()
    {
        playSound(FILE_SHORT_BEEP);
    }

    /**
     * Plays the long beep sound.
     */
    public synchronized void playLongBeep()
    {
        playSound(FILE_LONG_BEEP);
    }

    
    /**
     * Plays the power down sound.
     */
    public synchronized void playDisconnected()
    {
        playSound(FILE_POWER_DOWN);
	}

//---------------------------------------------------------------------------
// private methods.
//---------------------------------------------------------------------------

    /**
     * Worker method to play all sounds.
     * @param soundFile the sound file to play.
     */
    private void playSound(final String soundFile)
    {
        try
        {
            final Bundle bundle = VisualizerUIPlugin.getDefault().getBundle();
            final URL soundUrl = FileLocator.find(bundle, new Path(soundFile), null);
            if(soundUrl == null)
            {
                // sound not found
                return;
            }
            // Any one-shot sound stops the looping alarm first, so the two never play together.
            alarmSoundOff();//Force immediate overwrite of the loop sound playing.
            final PlaySoundWork work = new PlaySoundWork(soundUrl);
            BackgroundService.getInstance().start(work);
        }
        catch (Exception e)
        {
            // Lookup or start failures are logged, and the call returns without playing a sound.
            LOGGER.error(".playSound: exception - ", e);
        }
    }

    /**
     * Worker method to play a sound in a loop.
     * @param soundFile the sound file to play.
     */
	private void playLoopSoundOn(final String soundFile)
    {
        try
        {
            final Bundle bundle = VisualizerUIPlugin.getDefault().getBundle();
            final URL soundUrl = FileLocator.find(bundle, new Path(soundFile), null);
            // If the file is missing the flag stays true, so later alarmSoundOn() calls return
            // early until alarmSoundOff() is called.
            if(soundUrl == null)
            {
                // sound not found
                return;
            }
            final PlaySoundLoopWork work = new PlaySoundLoopWork(soundUrl);
            BackgroundService.getInstance().start(work);
        }
        catch (Exception e)
        {
            LOGGER.error(".playLoopSoundOn: exception - ", e);
        }
    }

   
}
