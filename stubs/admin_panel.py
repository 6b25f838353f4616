# Stand-in for the admin panel's API and images
import http.server, json, os, urllib.parse


class AdminPanel(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        url = urllib.parse.urlsplit(self.path)
        image = os.path.join('stubs', os.path.basename(url.path))
        if url.path.endswith('/app.php'):
            settings = dict(line.strip().split('=', 1) for line in open('stubs/settings.properties') if '=' in line)
            right_key = urllib.parse.parse_qs(url.query).get('key') == [settings.pop('key')]
            body = json.dumps(dict(settings, error=False) if right_key else {'error': True}).encode()
        elif url.path.endswith('.png') and os.path.isfile(image):
            body = open(image, 'rb').read()
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


http.server.HTTPServer(('127.0.0.1', 8898), AdminPanel).serve_forever()
