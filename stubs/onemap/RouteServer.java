// Stand-in for the onemap route service (route/solve), which can't be had here: a small HTTP
// server on this machine. It knows no road network: the route runs in straight legs between the
// stops given, in the stops' own map units, with a start step, a step a leg and a finish step.
package onemap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RouteServer {

	private static final int POINTS_PER_LEG = 10;
	/** The compressed geometry's divisor: coordinates keep two decimals. */
	private static final int DIVISOR = 100;

	/** Starts the server on the loopback address; port 0 takes a free port. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Route stand-in: http://127.0.0.1:" + server.getAddress().getPort()
				+ "/API/services.svc/route/solve?");
	}

	private static void answer(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		List<double[]> stops = null;
		try {
			stops = stops(exchange.getRequestURI().getRawQuery());
		} catch (RuntimeException e) {
			// a malformed stop leaves stops null
		}
		if (!exchange.getRequestURI().getPath().endsWith("/route/solve")) {
			status = 404;
			body = "{\"error\":\"not found\"}";
		} else if (stops == null || stops.size() < 2) {
			status = 400;
			body = "{\"error\":\"routeStops needs two stops or more, each as x,y\"}";
		} else {
			body = route(stops);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** The routeStops parameter, x1,y1;x2,y2;... */
	private static List<double[]> stops(String query) throws UnsupportedEncodingException {
		List<double[]> stops = new ArrayList<double[]>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("routeStops=")) {
				for (String stop : URLDecoder.decode(pair.substring(11), "UTF-8").split(";")) {
					String[] xy = stop.split(",");
					stops.add(new double[] { Double.parseDouble(xy[0]), Double.parseDouble(xy[1]) });
				}
			}
		}
		return stops;
	}

	private static String route(List<double[]> stops) {
		List<double[]> path = new ArrayList<double[]>();
		StringBuilder steps = new StringBuilder();
		steps.append(step("Start at stop 1", stops.subList(0, 1)));
		double total = 0;
		for (int i = 1; i < stops.size(); i++) {
			double[] from = stops.get(i - 1), to = stops.get(i);
			List<double[]> leg = new ArrayList<double[]>();
			for (int k = 0; k <= POINTS_PER_LEG; k++) {
				double f = (double) k / POINTS_PER_LEG;
				leg.add(new double[] { from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f });
			}
			path.addAll(i == 1 ? leg : leg.subList(1, leg.size()));
			double length = Math.hypot(to[0] - from[0], to[1] - from[1]);
			total += length;
			steps.append(',').append(step("Go " + Math.round(length) + " m to stop " + (i + 1), leg));
		}
		steps.append(',').append(step("Finish at stop " + stops.size() + ", on arrival, after "
				+ Math.round(total) + " m", stops.subList(stops.size() - 1, stops.size())));

		double xmin = Double.MAX_VALUE, ymin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE, ymax = -Double.MAX_VALUE;
		StringBuilder paths = new StringBuilder();
		for (double[] p : path) {
			paths.append(paths.length() == 0 ? "" : ",").append('[').append(p[0]).append(',').append(p[1]).append(']');
			xmin = Math.min(xmin, p[0]);
			ymin = Math.min(ymin, p[1]);
			xmax = Math.max(xmax, p[0]);
			ymax = Math.max(ymax, p[1]);
		}
		return "{\"routes\":{\"features\":[{\"geometry\":{\"paths\":[[" + paths + "]]}}]},"
				+ "\"directions\":[{\"summary\":{\"envelope\":{\"xmin\":" + xmin + ",\"ymin\":" + ymin
				+ ",\"xmax\":" + xmax + ",\"ymax\":" + ymax + "}},\"features\":[" + steps + "]}]}";
	}

	private static String step(String text, List<double[]> points) {
		return "{\"attributes\":{\"text\":\"" + text + "\"},\"compressedGeometry\":\"" + compress(points) + "\"}";
	}

	/** The divisor, then each point's x and y as deltas from the one before, in signed base 32. */
	private static String compress(List<double[]> points) {
		StringBuilder compressed = new StringBuilder(encode(DIVISOR));
		long lastX = 0, lastY = 0;
		for (double[] p : points) {
			long x = Math.round(p[0] * DIVISOR), y = Math.round(p[1] * DIVISOR);
			compressed.append(encode(x - lastX)).append(encode(y - lastY));
			lastX = x;
			lastY = y;
		}
		return compressed.toString();
	}

	private static String encode(long value) {
		return (value < 0 ? "-" : "+") + Long.toString(Math.abs(value), 32);
	}
}
