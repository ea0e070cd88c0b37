/*
 * Text and byte I/O helpers for assets and the app's private files directory, each returning null
 * or false instead of throwing. The text readers join lines without separators, so the lines "a"
 * and "b" read back as "ab". writeReaderToFile and readInternalFile form a pair: the writer can
 * encode each chunk with StringCodec.encode and ends every chunk with a line break. Given
 * shouldDecode, the reader passes each line to StringCodec.decode before joining.
 */
package com.lorrinex.staging.util;

import android.content.Context;

import com.lorrinex.staging.AppBootstrap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;

public class FileIoUtils {
	public static String readAssetFile(Context context, String filePath,
									   String encoding) {
		InputStreamReader reader = null;
		BufferedReader bufferedReader = null;
		String result = null;
		try {
			reader = new InputStreamReader(context.getAssets().open(filePath), encoding);
			bufferedReader = new BufferedReader(reader);

			StringBuffer sb = new StringBuffer();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				sb.append(line);
			}

			result = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing the outer reader also closes the wrapped reader and the asset stream.
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	public static final String readStream(InputStream iStream, String encoding) {
		String result = null;
		BufferedReader reader = null;
		try {
			// A null encoding means UTF-8. The caller's stream is closed here along with the
			// reader.
			encoding = encoding == null ? "UTF-8" : encoding;
			reader = new BufferedReader(new InputStreamReader(iStream, encoding), 16 * 1024);
			StringBuffer buffer = new StringBuffer();
			String line;
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			result = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				// A failed close discards text that was already read in full.
				result = null;
				e.printStackTrace();
			}
		}
		return result;
	}

	public static final String readInternalFile(String path, String encoding, boolean shouldDecode) {
		String result = null;
		BufferedReader reader = null;
		try {
			encoding = encoding == null ? "UTF-8" : encoding;
			// The path is a file name in the app's private files directory.
			InputStream in = AppBootstrap.appContext.openFileInput(path);
			reader = new BufferedReader(new InputStreamReader(in, encoding), 16 * 1024);
			StringBuffer buffer = new StringBuffer();
			String line;
			while ((line = reader.readLine()) != null) {
				if (shouldDecode) {
					// Decoding per line matches the writer, which puts each encoded chunk on its
					// own line; this relies on encoded text containing no line breaks.
					line = StringCodec.decode(line);
				}
				buffer.append(line);
			}
			result = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				result = null;
				e.printStackTrace();
			}
		}
		return result;
	}

	public static boolean writeReaderToFile(Reader reader, String path, String encoding, boolean shouldEncode) {
		BufferedReader in = null;
		BufferedWriter out = null;
		boolean success = true;

		try {
			encoding = encoding == null ? "UTF-8" : encoding;
			in = new BufferedReader(reader, 16 * 1024);
			// MODE_PRIVATE replaces any existing file of that name.
			FileOutputStream stream = AppBootstrap.appContext.openFileOutput(path, Context.MODE_PRIVATE);
			out = new BufferedWriter(new OutputStreamWriter(stream, encoding), 16 * 1024);

			char[] buf = new char[2 * 1024];
			int l;
			String line;
			StringBuffer sb = new StringBuffer();
			// Each read returns up to 2048 chars, so a line break is written after every chunk
			// even without encoding. readInternalFile removes these when it joins lines, as it
			// does the original line breaks.
			while ((l = in.read(buf)) != -1) {
				if (sb.length() > 0) {
					sb.delete(0, sb.length());
				}
				sb.append(buf, 0, l);
				line = shouldEncode ? StringCodec.encode(sb.toString()) : sb.toString();
				out.write(line);
				out.newLine();
			}
			out.flush();
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				// The caller's reader is closed as well, through in.
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				success = false;
				e.printStackTrace();
			}
		}

		return success;
	}

	public static boolean copyStreamToFile(InputStream inIs, String path) {
		BufferedInputStream bIs = null;
		BufferedOutputStream bOs = null;
		boolean success = true;
		try {
			bIs = new BufferedInputStream(inIs, 16 * 1024);
			// Bytes are copied unchanged; any existing file is replaced, and the given stream is
			// closed when done.
			FileOutputStream fileOs = AppBootstrap.appContext.openFileOutput(path, Context.MODE_PRIVATE);
			bOs = new BufferedOutputStream(fileOs, 16 * 1024);
			byte[] buf = new byte[2 * 1024];
			int len;
			while ((len = bIs.read(buf)) != -1) {
				bOs.write(buf, 0, len);
			}
			bOs.flush();
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		} finally {
			try {
				if (bOs != null) {
					bOs.close();
				}
				if (bIs != null) {
					bIs.close();
				}
			} catch (Exception e) {
				success = false;
				e.printStackTrace();
			}
		}
		return success;
	}
}
