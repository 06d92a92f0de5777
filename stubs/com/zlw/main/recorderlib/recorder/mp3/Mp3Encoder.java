// Stand-in for ZlwAudioRecorder's native LAME encoder (JitPack only): encodes 16-bit PCM to MP3
// with jump3r, the pure-Java port of LAME (de.sciss:jump3r), wired as its LameEncoder wires it.
package com.zlw.main.recorderlib.recorder.mp3;

import de.sciss.jump3r.mp3.BRHist;
import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.GetAudio;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Parse;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import java.io.IOException;
import java.io.OutputStream;

public final class Mp3Encoder {
    private final Lame lame = new Lame();
    private final LameGlobalFlags flags;
    private final int channels;
    private final OutputStream out;
    private byte[] mp3Buffer = new byte[0];

    public Mp3Encoder(int sampleRate, int channels, int bitRateKbps, OutputStream out) {
        this.channels = channels;
        this.out = out;
        GetAudio gaud = new GetAudio();
        GainAnalysis ga = new GainAnalysis();
        BitStream bs = new BitStream();
        Presets p = new Presets();
        QuantizePVT qupvt = new QuantizePVT();
        Quantize qu = new Quantize();
        VBRTag vbr = new VBRTag();
        Version ver = new Version();
        ID3Tag id3 = new ID3Tag();
        Reservoir rv = new Reservoir();
        Takehiro tak = new Takehiro();
        Parse parse = new Parse();
        new BRHist();
        MPGLib mpg = new MPGLib();
        Interface intf = new Interface();
        Common common = new Common();
        lame.setModules(ga, bs, p, qupvt, qu, vbr, ver, id3, mpg);
        bs.setModules(ga, mpg, ver, vbr);
        id3.setModules(bs, ver);
        p.setModules(lame);
        qu.setModules(bs, rv, qupvt, tak);
        qupvt.setModules(tak, rv, lame.enc.psy);
        rv.setModules(bs);
        tak.setModules(qupvt);
        vbr.setModules(lame, bs, ver);
        gaud.setModules(parse, mpg);
        parse.setModules(ver, id3, p);
        mpg.setModules(intf, common);
        intf.setModules(vbr, common);

        flags = lame.lame_init();
        flags.num_channels = channels;
        flags.in_samplerate = sampleRate;
        flags.out_samplerate = sampleRate;
        flags.mode = channels == 1 ? MPEGMode.MONO : MPEGMode.JOINT_STEREO;
        flags.brate = bitRateKbps;
        flags.quality = 7;
        id3.id3tag_init(flags);
        flags.write_id3tag_automatic = false;
        flags.findReplayGain = true;
        if (lame.lame_init_params(flags) < 0) {
            throw new IllegalArgumentException("LAME cannot encode " + sampleRate + " Hz, " + channels + " channels");
        }
    }

    /** Encodes count 16-bit samples (interleaved when stereo) and writes the MP3 bytes. */
    public void encode(short[] pcm, int count) throws IOException {
        int frames = count / channels;
        int[] left = new int[frames];
        int[] right = new int[frames];
        for (int i = 0; i < frames; i++) {
            left[i] = pcm[i * channels] << 16;
            right[i] = channels == 2 ? pcm[i * channels + 1] << 16 : left[i];
        }
        int size = (int) (1.25 * frames) + 7200;
        if (mp3Buffer.length < size) {
            mp3Buffer = new byte[size];
        }
        int written = lame.lame_encode_buffer_int(flags, left, right, frames, mp3Buffer, 0, mp3Buffer.length);
        if (written < 0) {
            throw new IOException("LAME encode error " + written);
        }
        out.write(mp3Buffer, 0, written);
    }

    /** Writes the last frames and releases the encoder. */
    public void flush() throws IOException {
        byte[] tail = new byte[7200];
        int written = lame.lame_encode_flush(flags, tail, 0, tail.length);
        if (written > 0) {
            out.write(tail, 0, written);
        }
        lame.lame_close(flags);
    }
}
