/*
 * Downloads one feed per incoming intent and stores its items for a channel, announcing the work
 * with FEED_STARTING and FEED_PROCESSED broadcasts. The URL, channel id and media flags come from
 * the intent extras. For ordinary feeds, the first bytes of the response are checked to pick RDF,
 * RSS and/or Atom parsers. Flickr feeds go straight to the RSS parser with media on. The chosen
 * parsers become element handlers for an XmlParser, which writes into an ItemSaver. Afterwards,
 * items the refresh did not touch can be deleted. Errors are shown to the user through a Handler.
 */
package com.mivorio.dev231870.app269588;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.a.a.XmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Service that downloads the RSS feed
 */
public class RssService extends IntentService {
    
	/**
	 * Static so that onDestroy can stop a parse that is still running; it is set before each parse
	 * and cleared again at the end of onHandleIntent.
	 */
	private static XmlParser feedParser = null;
	/**
	 * Raised before each download and lowered after it; FEED_PROCESSED is sent only when the count
	 * is back at zero.
	 */
	private static int activeServiceCount = 0;
	/**
	 * Read from the CHANNEL_ID extra; getLong gives 0 when that extra is absent.
	 */
	private long channelId = -1L;
	private String feedUrl = "";
	/**
	 * Weak reference to the Handler made in onCreate; postMessage does nothing once it has been
	 * cleared.
	 */
	private WeakReference handlerRef = null;
	/**
	 * A new saver is made for each intent, with that intent's channel and media flags, and
	 * receives every parsed item.
	 */
	private ItemSaver itemSaver = null;
    private ParserRegistry feedBuilder = new ParserRegistry();

    public RssService() {
        super("RssService");
    }

    /**
	 * posts a message to be displayed to the user basically a forwarding to
	 * Handler post
	 */
	private void postMessage(String message) {
        // handlerRef stays null until onCreate has run, so messages posted before then are
        // dropped.
        if (handlerRef != null) {
    		Handler handler = (Handler)handlerRef.get();
    		if (handler != null) {
    			handler.post(new MessagePoster(this, message));
    		}
        }
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// A Handler made with no arguments binds to the thread running onCreate, so MessagePoster
		// later runs on that thread and not on the worker thread.
		handlerRef = new WeakReference(new Handler());
	}
	
	@Override
	public void onDestroy() {
		// shut down feed parser if one exists
		if (feedParser != null) {
			// Stops the parser before the reference is dropped, so a parse in progress does not
			// keep running after the service is gone.
			feedParser.stop();
			feedParser = null;
		}
		super.onDestroy();
	}
	@Override
	protected void onHandleIntent(Intent intent) {
        // With no extras, nothing at all happens: no broadcast, no download and no change to the
        // counter.
        Bundle extras = intent.getExtras();

        String strDateBeforeRefresh = "";
        boolean mediaSupport = false;
        boolean flickr = false;
        boolean youTube = false;
        boolean refreshed = false;
        feedUrl = "";

        if (extras != null) {
			channelId = extras.getLong("CHANNEL_ID");
			feedUrl = extras.getString("URL");

			mediaSupport = extras.getBoolean("MEDIA_SUPPORT");
			flickr = extras.getBoolean("FLICKR_ACTIVITY", false);
            youTube = extras.getBoolean("YOU_TUBE_FEED", false);

			// YouTube feeds turn off the parser's media flag, but ItemSaver still gets
			// mediaSupport || youTube, so media fields are still saved for them.
			if (youTube)
				mediaSupport = false;

			// send the refresh starting broadcast intent
			Intent notifyIntent = new Intent();
			// Listeners get the URL with STARTING set to true; the matching broadcast at the end
			// carries STARTING false.
			notifyIntent
				.setAction("com.mivorio.dev231870.app269588.intent.action.FEED_STARTING");
			notifyIntent.addCategory(Intent.CATEGORY_DEFAULT);
			notifyIntent.putExtra("URL", feedUrl);
			notifyIntent.putExtra("STARTING", true);
			sendBroadcast(notifyIntent);

			activeServiceCount++;

            // get the refresh date

            strDateBeforeRefresh = DateFormatter.getCurrentDate();

            // The timestamp is taken before any download and stored per channel under the channel
            // id as key. The same value is later the cut-off for deleting items that were not
            // refreshed.
            String strChannelId = String.valueOf(channelId);

            SharedPreferences prefs = getSharedPreferences("com.mivorio.dev231870.app269588.RssRefreshDates", Context.MODE_PRIVATE);
            // store the refresh date of this channel
            if (prefs != null) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                if (prefsEditor != null) {
                    prefsEditor.putString(strChannelId, strDateBeforeRefresh);
                    prefsEditor.commit();
                }
            }

			if (!flickr) {

                // check if feed is from Pinterest
                boolean isPinterestFeed = feedUrl != null && !feedUrl.equals("") && feedUrl.contains("www.pinterest.com");
                // Pinterest is detected only by the host text inside a non-empty URL.
                itemSaver = new ItemSaver(getContentResolver(), channelId, mediaSupport || youTube, isPinterestFeed);

				// The agent string is set twice, once as a system property and once as a client
				// parameter.
				System.setProperty("httpclient.useragent", "Mozilla/5.0 (com.mivorio.dev231870.app269588)");
				
	  		 	HttpClient httpClient = new DefaultHttpClient();
	            HttpParams params = httpClient.getParams();

				try {
					HttpGet httpGet = new HttpGet(feedUrl);

                    // Reads time out after 10000 ms, so a server that stops sending cannot block
                    // the worker for ever.
                    int iSocketTimeout = 10000;
					params.setParameter("http.socket.timeout", iSocketTimeout);
					params.setParameter("http.useragent", "Mozilla/5.0 (com.mivorio.dev231870.app269588)");
					// Redirects are not followed, so a redirect response is handed to the parser
					// as it is.
					HttpClientParams.setRedirecting(params, false);
					HttpResponse response = httpClient.execute(httpGet);
					InputStream in = response.getEntity().getContent();
					// check if data is gzip compressed
				    boolean isGzip = false;
				    Header contentEncoding = response.getFirstHeader("Content-Encoding");
				    if (contentEncoding != null) {
				        if (contentEncoding.getValue().equalsIgnoreCase("gzip")) 
				        	isGzip = true;
				    }
				    if (isGzip) {
				    	in = new GZIPInputStream(in);
				    }
					PushbackInputStream pbin = null;


					try {
						// The pushback buffer is 1024 bytes, the same size as the sniff read
						// below, so every byte read can be pushed back.
						ProgressInputStream pin = new ProgressInputStream(in);
						pbin = new PushbackInputStream(pin, 1024);
						byte[] b = new byte[1024];
						// Reads up to 1024 bytes. On an empty stream count is -1 and nothing is
						// pushed back. new String(b) decodes the whole buffer, including unfilled
						// bytes, but it is only searched for root tag names.
						int count = pbin.read(b);
						String strFistBit = new String(b);
						// looking for rdf:RDF, feed and rss
						boolean bRDF = strFistBit.contains("<rdf:RDF");
						boolean bAtom = strFistBit.contains("<feed");
						boolean bRSS = strFistBit.contains("<rss");
						// if read anything, write it back
						if (count > 0)
							pbin.unread(b, 0, count);

						// if no known root element was found, try both rss and atom
						if (!(bRDF || bAtom || bRSS)) {
							// If no known root tag is found, both the RSS and Atom handlers are
							// added, and the parser is left to match whichever elements appear.
							bRSS = true;
							bAtom = true;
						}

						// construct the list of creators for the parser
						ArrayList creators = new ArrayList();

						// RDF feeds get two handler sets, one for the feed and one for media.
						// Several formats can be added together when their tags all appear in the
						// first bytes.
						if (bRDF) {
                            feedBuilder.addCreators(creators,
                                    new RdfFeedParser(), mediaSupport, youTube, true);
                            feedBuilder.addCreators(creators,
                                    new RdfMediaParser(), mediaSupport, youTube, true);
                        }
                        if (bRSS) {
                            feedBuilder.addCreators(creators,
                                    new RssFeedParser(mediaSupport), mediaSupport, youTube, true);
                        }
                        if (bAtom) {
                            feedBuilder.addCreators(creators,
                                    new AtomFeedParser(), mediaSupport, youTube, true);
                        }

			            com.a.a.a.ElementHandler [] feedContentHandlers = (com.a.a.a.ElementHandler []) creators.toArray(new com.a.a.a.ElementHandler[creators.size()]);
	                    XmlParser newParser = new XmlParser(feedContentHandlers);
						// The static field is set before parse starts, so onDestroy can call stop
						// on it while it runs.
						feedParser = newParser;
						newParser.parse(pbin, itemSaver);
						// Reached only when parse returns without an exception; only then may
						// stale items be deleted below.
						refreshed = true;
					} catch (com.a.a.XmlParseException e) {
						// Parse errors are reported to the user and not thrown on, so the service
						// still closes the streams, lowers the counter and broadcasts.
						postMessage(getString(R.string.error_parsing_xml));
					} catch (Exception e) {
						postMessage(e.toString());
					} finally {
						// Closing the pushback stream also closes the streams it wraps; in is
						// closed on its own as well, for the case where pbin was never created.
						if (pbin != null)
							pbin.close();
	
						in.close();
					}
	
			    } catch (UnknownHostException e) {
					// These catches cover failures in execute and in opening the response, before
					// the inner try starts.
					postMessage(getString(R.string.unable_to_resolve_host));
			    } catch (IOException e) {
					postMessage(e.getMessage());
			    } catch (IllegalArgumentException e) {
					postMessage(e.getMessage());
				} catch (IllegalStateException e) {
					postMessage(getString(R.string.invalid_url_unable_to_process_data));
				}
				// Releases the client's connections after every request, whether it succeeded or
				// failed.
				httpClient.getConnectionManager().shutdown();
			} else {
            // flickr feed
                itemSaver = new ItemSaver(getContentResolver(), channelId, true, false);

				// The Flickr path sets a different agent property and does not set the
				// http.useragent parameter.
				System.setProperty("httpclient.useragent", "com.mivorio.dev231870.app269588");
				
	  		 	HttpClient httpClient = new DefaultHttpClient();
	  		 	HttpParams params = httpClient.getParams();


				try {
					HttpGet httpGet = new HttpGet(feedUrl);

                    int iSocketTimeout = 10000;
					params.setParameter("http.socket.timeout", iSocketTimeout);

					HttpClientParams.setRedirecting(params, false);
					HttpResponse response = httpClient.execute(httpGet);
					InputStream in = response.getEntity().getContent();
					// check if data is gzip compressed
				    boolean isGzip = false;
				    Header contentEncoding = response.getFirstHeader("Content-Encoding");
				    if (contentEncoding != null) {
				        if (contentEncoding.getValue().equalsIgnoreCase("gzip")) 
				        	isGzip = true;
				    }
				    if (isGzip) {
				    	in = new GZIPInputStream(in);
				    }
					PushbackInputStream pbin = null;


					try {
						// No sniffing here: only the RSS handler is used, with media on, YouTube
						// off and a last flag of false, unlike the true passed above.
						pbin = new PushbackInputStream(in, 1024);

						// construct the list of creators for the parser
					    ArrayList creators = new ArrayList();

                        feedBuilder.addCreators(creators,
                                new RssFeedParser(true), true, false, false);

				        com.a.a.a.ElementHandler [] feedContentHandlers = (com.a.a.a.ElementHandler []) creators.toArray(new com.a.a.a.ElementHandler[creators.size()]);
						feedParser = new XmlParser(feedContentHandlers);
						feedParser.parse(pbin, itemSaver);
						refreshed = true;
					} catch (com.a.a.XmlParseException e) {
						postMessage(getString(R.string.error_parsing_xml));
					} catch (Exception e) {
						postMessage(e.toString());
					} finally {
						if (pbin != null)
							pbin.close();
	
						in.close();
					}
	
			    } catch (UnknownHostException e) {
					postMessage(getString(R.string.unable_to_resolve_host));
			    } catch (IOException e) {
					postMessage(e.getMessage());
			    } catch (IllegalArgumentException e) {
					postMessage(e.getMessage());
		        } catch (IllegalStateException e) {
					postMessage(getString(R.string.invalid_url_unable_to_process_data));
                }
				httpClient.getConnectionManager().shutdown();
			}				
				
			
			activeServiceCount--;

			// if the feed was read and we need to remove items not in it
			if (refreshed && extras.getBoolean("REMOVE_ITEMS_NOT_IN_FEED", false)) {
				// delete all items for this channel that weren't updated by this refresh
				String[] args = {String.valueOf(channelId), strDateBeforeRefresh};
				// Example: if the refresh began at time D, rows in this channel whose last_update
				// is earlier than D are removed. Rows written during this refresh are kept, as
				// long as ItemSaver stamps them with a time at or after D.
				getContentResolver().delete(
						ItemColumns.CONTENT_URI,
						"channel_id= ? AND last_update < ?", args);
			}

            if (activeServiceCount == 0) {
				// send the refresh processed broadcast intent
				notifyIntent = new Intent();
				notifyIntent
					.setAction("com.mivorio.dev231870.app269588.intent.action.FEED_PROCESSED");
				notifyIntent.addCategory(Intent.CATEGORY_DEFAULT);
				notifyIntent.putExtra("URL", feedUrl);
				notifyIntent.putExtra("STARTING", false);
				sendBroadcast(notifyIntent);
			}

			// reset the feed parser to relinquish memory
			if (feedParser != null) {
				// Drops the reference so the parser and its handlers can be collected between
				// intents.
				feedParser = null;
			}
        }
	}
}
