// Attribute 0 is the position (x, y), attribute 1 the texture coordinate (u, v).
attribute vec2 aPosition;
attribute vec2 aTexCoord;
uniform vec2 uFitScale;
varying vec2 vTexCoord;

void main() {
    gl_Position = vec4(aPosition * uFitScale, 0.0, 1.0);
    vTexCoord = aTexCoord;
}
