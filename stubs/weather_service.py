#!/usr/bin/env python3
"""Stand-in for the weather data service that the app's WeatherServiceClient calls; the real
service can't be had here. It answers from the JSON data file it is given, and from nothing else:

  GET /locations?query=TEXT                  the cities whose name contains TEXT, ignoring case,
                                             each with its cityId, weatherSource and city name
  GET /weather?cityId=ID&weatherSource=SRC   that city's hourly forecast and alerts; 404 if unknown

Usage: python3 stubs/weather_service.py PORT DATA_FILE   (the app asks http://localhost:8765/)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def make_handler(cities):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            query = {name: values[0] for name, values in parse_qs(url.query).items()}
            if url.path == '/locations':
                text = query.get('query', '').casefold()
                self.answer(200, [{key: city[key] for key in ('cityId', 'weatherSource', 'city')}
                                  for city in cities if text in city['city'].casefold()])
            elif url.path == '/weather':
                for city in cities:
                    if city['cityId'] == query.get('cityId') and city['weatherSource'] == query.get('weatherSource'):
                        self.answer(200, {'hourly': city['hourly'], 'alerts': city['alerts']})
                        return
                self.answer(404, {'error': 'no such city'})
            else:
                self.answer(404, {'error': 'no such path'})

        def answer(self, status, body):
            data = json.dumps(body, ensure_ascii=False).encode('utf-8')
            self.send_response(status)
            self.send_header('Content-Type', 'application/json; charset=utf-8')
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

    return Handler


def main():
    port, data_file = int(sys.argv[1]), sys.argv[2]
    with open(data_file, encoding='utf-8') as f:
        cities = json.load(f)['cities']
    ThreadingHTTPServer(('localhost', port), make_handler(cities)).serve_forever()


if __name__ == '__main__':
    main()
