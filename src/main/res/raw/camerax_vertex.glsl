attribute vec4 vPosition;
attribute vec4 vCoord;
uniform mat4 textureMatrix;
varying vec2 aCoord;
void main() {
    gl_Position = vPosition;
    aCoord = (textureMatrix * vCoord).xy;
}
